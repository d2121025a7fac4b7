/*
 * Android IInterface contract for managing listeners, callbacks, configuration, state and named
 * values, all passed as remote objects.
 */
package ads.core;

import android.os.IInterface;

import remote.RemoteObject;

public interface IAdIdentifierService extends IInterface {
    void addListener(RemoteObject object);

    void cancel();

    RemoteObject getIdentifier(String name);

    void registerCallback(RemoteObject object);

    void removeListener(RemoteObject object);

    void setConfig(IdentifierConfig identifierConfig);

    void setState(RemoteObject object, int state);

    void setValue(String name, RemoteObject object);

    void unregisterCallback(RemoteObject object);
}
