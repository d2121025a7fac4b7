/*
 * Protocol buffer lite message type with summary, repeated pages, page count and settings fields,
 * plus an int bit field. A static block creates one default instance and registers it with the
 * base class. dynamicMethod answers numbered operation requests with a status byte, schema info,
 * new instances, builders or the default instance.
 */
package ads.core;

public final class ProtoLiteMessage extends ProtoMessageBase implements ProtoMessageLike {
    private static final ProtoLiteMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private Summary summary_;
    /**
     * Pages start as the shared empty list rather than null.
     */
    private ProtoList pages_ = ArrayProtoList.EMPTY;
    private int pageCount_;
    private Settings settings_;

    static {
        ProtoLiteMessage m = new ProtoLiteMessage();
        DEFAULT_INSTANCE = m;
        // Registers the shared instance with the base class under this class.
        ProtoMessageBase.registerDefaultInstance(ProtoLiteMessage.class, m);
    }

    public static ProtoLiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Operation codes are 1-based; each one yields a different part of the message support.
    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // Shifted to zero-based codes: 0 returns byte 1, 2 builds schema info, 3 a new empty
        // message, 4 a builder, and 5 the shared default; every other code, including 1, returns
        // null.
        int op = method - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op != 3) {
                if (op == 4) {
                    return new ProtoLiteMessageBuilder();
                }
                if (op != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoLiteMessage();
        }

        // Object table handed to the schema info, holding the page element class and the entry
        // validator alongside the other entries.
        Object[] objArr = new Object[]{
            "",
            "",
            "",
            Page.class,
            "",
            EntryValidator.INSTANCE,
            "",
        };

        ProtoLiteMessage defaultInstance = DEFAULT_INSTANCE;

        return new MessageSchemaInfo(defaultInstance, "", objArr);
    }
}
