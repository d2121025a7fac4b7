package passcodeui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import passcodeconfig.PasscodeOptions;

/**
 * Stand-in for the passcode screen library's PIN pad (the library is not served): a 4-digit keypad.
 * In create mode the PIN is entered, then (after the next button) entered again under the options'
 * title; a match hands the encoded PIN to callback.onPinSet, a mismatch calls onPinMismatch and
 * starts over. In auth mode the entered PIN is encoded and compared with encodedPin: a match calls
 * unlockCallback.onUnlocked, a miss onFailed; the forgot link runs cannotRememberListener. The PIN
 * is kept only encoded (SHA-256, Base64).
 */
public class PasscodeFragment extends Fragment {
    public static final int PIN_LENGTH = 4;

    /** Told the outcome of setting a new PIN. */
    public interface PasscodeCallback {
        void onPinSet(String encodedPin);

        void onPinMismatch();
    }

    /** Told the outcome of checking a PIN. */
    public interface UnlockCallback {
        void onFailed();

        void onUnlocked();

        void onCancelled();

        void onBiometricUnlocked();
    }

    public PasscodeOptions options;
    public PasscodeCallback callback;
    public UnlockCallback unlockCallback;
    public String encodedPin;
    public View.OnClickListener cannotRememberListener;

    private final StringBuilder entered = new StringBuilder();
    private String firstEntry;
    private TextView titleView;
    private TextView dotsView;
    private Button nextButton;

    public void setOptions(PasscodeOptions options) {
        this.options = options;
    }

    public static String encode(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // The pad covers the screen under it and takes its touches.
        root.setClickable(true);
        root.setPadding(32, 64, 32, 32);

        titleView = new TextView(requireContext());
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(options.pin);
        titleView.setVisibility(options.showHeader || options.mode == PasscodeOptions.MODE_AUTH ? View.VISIBLE : View.GONE);
        root.addView(titleView);

        dotsView = new TextView(requireContext());
        dotsView.setTextSize(28);
        dotsView.setGravity(Gravity.CENTER);
        root.addView(dotsView);

        GridLayout pad = new GridLayout(requireContext());
        pad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        for (String key : keys) {
            Button button = new Button(requireContext());
            button.setText(key);
            if (key.isEmpty()) {
                button.setVisibility(View.INVISIBLE);
            } else if (key.equals("\u232B")) {
                button.setOnClickListener(v -> deleteDigit());
            } else {
                button.setOnClickListener(v -> addDigit(key));
            }
            pad.addView(button);
        }
        root.addView(pad);

        if (options.mode == PasscodeOptions.MODE_CREATE && options.hasNext) {
            nextButton = new Button(requireContext());
            nextButton.setText(options.buttonLabel);
            nextButton.setOnClickListener(v -> nextStep());
            root.addView(nextButton);
        }
        if (options.mode == PasscodeOptions.MODE_AUTH && options.forgotLabel != null) {
            TextView forgot = new TextView(requireContext());
            forgot.setText(options.forgotLabel);
            forgot.setPadding(0, 32, 0, 0);
            forgot.setOnClickListener(cannotRememberListener);
            root.addView(forgot);
        }
        showEntered();

        // Back closes the pad only where the options allow it; closing an unlock counts as a cancel.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!options.allowBack) {
                    return;
                }
                setEnabled(false);
                if (options.mode == PasscodeOptions.MODE_AUTH && unlockCallback != null) {
                    unlockCallback.onCancelled();
                }
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        return root;
    }

    private void addDigit(String digit) {
        if (entered.length() >= PIN_LENGTH) {
            return;
        }
        entered.append(digit);
        showEntered();
        if (entered.length() < PIN_LENGTH) {
            return;
        }
        if (options.mode == PasscodeOptions.MODE_AUTH) {
            checkPin();
        } else if (firstEntry != null) {
            confirmPin();
        } else if (nextButton == null) {
            nextStep();
        }
    }

    private void deleteDigit() {
        if (entered.length() > 0) {
            entered.setLength(entered.length() - 1);
            showEntered();
        }
    }

    private void nextStep() {
        if (entered.length() < PIN_LENGTH || firstEntry != null) {
            return;
        }
        firstEntry = entered.toString();
        entered.setLength(0);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(options.title);
        if (nextButton != null) {
            nextButton.setVisibility(View.GONE);
        }
        showEntered();
    }

    private void confirmPin() {
        String second = entered.toString();
        String first = firstEntry;
        if (second.equals(first)) {
            if (callback != null) {
                callback.onPinSet(encode(second));
            }
            return;
        }
        // A mismatch starts over from the first entry.
        firstEntry = null;
        entered.setLength(0);
        titleView.setText(options.pin);
        if (nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
        }
        showEntered();
        if (callback != null) {
            callback.onPinMismatch();
        }
    }

    private void checkPin() {
        boolean matches = encode(entered.toString()).equals(encodedPin);
        entered.setLength(0);
        showEntered();
        if (unlockCallback == null) {
            return;
        }
        if (matches) {
            unlockCallback.onUnlocked();
        } else {
            unlockCallback.onFailed();
        }
    }

    private void showEntered() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            dots.append(i < entered.length() ? '\u25CF' : '\u25CB');
        }
        dotsView.setText(dots);
        if (nextButton != null) {
            nextButton.setEnabled(entered.length() == PIN_LENGTH);
        }
    }
}
