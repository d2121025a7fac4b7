package ads.core;

import listeners.ValueListener;

public class StackTraceTrimmer implements StackTraceFilter, ValueListener {
    public final int maxDepth;

    public StackTraceTrimmer(ThreadScope unused, int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public void onValue(Object value) {
        // Both branches only check that the value is a payload.
        switch (maxDepth) {
            case 0:
                Payload payload = (Payload) value;
                return;
            default:
                Payload payload2 = (Payload) value;
                return;
        }
    }

    public StackTraceTrimmer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] input) {
        int length = input.length;
        int i = this.maxDepth;
        if (length <= i) {
            return input;
        }

        // Split the stack depth into a "head" and a "tail" so that we keep some of each.
        int headLen = i / 2;
        int tailLen = i - headLen;

        StackTraceElement[] trimmed = new StackTraceElement[i];
        System.arraycopy(input, 0, trimmed, 0, tailLen);
        int remaining = input.length - headLen;
        System.arraycopy(input, remaining, trimmed, tailLen, headLen);

        return trimmed;
    }
}
