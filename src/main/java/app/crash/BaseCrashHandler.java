/*
 * Abstract crash handler base joining AbstractHandler and HandlerContract; neither constructor
 * stores anything, ErrorConfig included.
 */
package app.crash;

import config.ErrorConfig;

import handler.AbstractHandler;
import handler.HandlerContract;

public abstract class BaseCrashHandler extends AbstractHandler implements HandlerContract {

    public BaseCrashHandler(ErrorConfig errorConfig) {
    }

    public BaseCrashHandler() {
    }
}
