/*
 * Declares one callback that receives an OtherSettingsFragment to bind against.
 */
package belriLia;

public interface SettingsBinder {

	void bindFragment(OtherSettingsFragment menuFragment);
}
