#!/usr/bin/env python3
"""The two Android steps of the Maven build that Maven has no plugin for here.

unpack TARGET   (libs module) unpacks every AAR of TARGET/aars: its classes.jar (and libs/*.jar)
                into TARGET/classes (with the Kotlin module files that name top-level functions), its res/ and AndroidManifest.xml into TARGET/aar/NAME.
                Debian's aapt (Android 10) reads older resource files only, so some lines of the
                libraries' own copy are adjusted: android:lStar (API 31) is dropped, so is a format
                on an android: attr, an attr declared twice in one styleable is kept once,
                <id> becomes <item type="id">, and @id/x in a layout becomes @+id/x.
aapt TARGET APP EXCLUDED
                (app module) copies APP/src/main/java, less the files that the list EXCLUDED names,
                and APP/stubs into TARGET/src; runs aapt over APP/src/main/res and the libraries'
                res: R.java for the app's package and each library package into TARGET/src, the resource APK
                TARGET/resources.ap_, and the test_config.properties that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LIBS = os.path.dirname(os.path.abspath(__file__))


def unpack(target):
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aar", name)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith("res/") or entry == "AndroidManifest.xml":
                    z.extract(entry, out)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for member in jar.namelist():
                            if member.endswith((".class", ".kotlin_module")) or not (member.startswith("META-INF/") or member.endswith("/")):
                                jar.extract(member, classes)
        for xml in glob.glob(os.path.join(out, "res", "*", "*.xml")):
            adjust(xml)


def adjust(path):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = re.sub(r'[ \t]*<attr name="android:lStar"\s*/>\n?', "", text)
    new = re.sub(r'[ \t]*<item name="android:lStar">[^<]*</item>\n?', "", new)
    new = re.sub(r'\bandroid:lStar="[^"]*"', "", new)

    def once(match):
        seen, lines = set(), []
        for line in match.group(0).split("\n"):
            m = re.match(r'\s*<attr [^>]*name="([^"]+)"', line)
            if m and line.rstrip().endswith("/>"):
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            lines.append(line)
        return "\n".join(lines)
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", once, new, flags=re.S)
    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    if "/layout" in path:
        new = re.sub(r'"@id/', '"@+id/', new)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def sources(target, app, excluded):
    src = os.path.join(target, "src")
    shutil.rmtree(src, ignore_errors=True)
    with open(excluded, encoding="utf-8") as f:
        skip = {line.strip() for line in f if line.strip()}
    for top in (os.path.join(app, "src", "main", "java"), os.path.join(app, "stubs")):
        for folder, _, files in os.walk(top):
            for name in files:
                path = os.path.relpath(os.path.join(folder, name), top)
                if path not in skip:
                    os.makedirs(os.path.join(src, os.path.dirname(path)), exist_ok=True)
                    shutil.copy(os.path.join(folder, name), os.path.join(src, path))


def aapt(target, app):
    libs = os.path.join(LIBS, "target", "aar")
    res, packages = [os.path.join(app, "src", "main", "res")], []
    for lib in sorted(os.listdir(libs)):
        lib_res = os.path.join(libs, lib, "res")
        if os.path.isdir(lib_res) and os.listdir(lib_res):
            res.append(lib_res)
            with open(os.path.join(libs, lib, "AndroidManifest.xml"), encoding="utf-8") as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            if package not in packages:
                packages.append(package)
    src = os.path.join(target, "src")
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(app, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", src, "-F", apk, "--extra-packages", ":".join(packages)]
    for r in res:
        cmd += ["-S", r]
    os.makedirs(src, exist_ok=True)
    subprocess.run(cmd, check=True)
    # core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar, dropped above:
    # it names the app's own lStar attr, so that color state lists still inflate.
    for r_java in glob.glob(os.path.join(src, "**", "R.java"), recursive=True):
        with open(r_java, encoding="utf-8") as f:
            text = f.read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar ?= ?(\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n    public static %sint ColorStateListItem_android_lStar=%s;"
                                % (m.group(1) or "", m.group(2)))
            with open(r_java, "w", encoding="utf-8") as f:
                f.write(text)
    config = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=net.zalrenor.undertrees\n"
                % (manifest, apk))


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    else:
        sources(sys.argv[2], sys.argv[3], sys.argv[4])
        aapt(sys.argv[2], sys.argv[3])
