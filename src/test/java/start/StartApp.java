package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.DriveStandIn;

/**
 * The start command (see the README): starts the app as a user does, runs the splash through,
 * then the actions of -Dactions (comma-separated: tap:ID_OR_TEXT, type:ID_OR_TEXT=TEXT, back,
 * wait:SECONDS), prints the screen's view tree and writes it to -Dpng (default target/screen.png).
 * -Ddrive=FOLDER starts the Drive stand-in first. Not a test: surefire runs it only when asked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("drive") != null) {
            DriveStandIn.start(new File(System.getProperty("drive")), 8765);
        }
        AppDriver app = new AppDriver().waitSeconds(6);
        for (String action : System.getProperty("actions", "").split(",")) {
            if (!action.isBlank()) {
                app.run(action.trim());
            }
        }
        app.waitSeconds(1);
        System.out.println(app.tree());
        File png = new File(System.getProperty("png", "target/screen.png"));
        app.png(png);
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
