/*
 * Injection entry point that fills a SecureQuestionFragment's dependencies.
 */
package app.passcode;

public interface SecureQuestionInjector {
    void injectSecureQuestionFragment(SecureQuestionFragment secureQuestionFragment);
}
