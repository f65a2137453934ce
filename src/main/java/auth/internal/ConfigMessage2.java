/*
 * Message type holding one int, reached through BaseMessage's dispatch hook and registered as a
 * shared default instance when the class loads. OptionsBuilder2 writes the int through setFlags,
 * and getVersion reads it back.
 */
package auth.internal;

public final class ConfigMessage2 extends BaseMessage
    implements MessageOrBuilder
{

    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int flags;

    public static void setFlags(ConfigMessage2 configmessage2, int i)
    {
        configmessage2.flags = i;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj1)
    {
        // Cases are keyed on i - 1. For example, i = 4 selects case 3 and returns a fresh
        // ConfigMessage2, while i = 2 and any unlisted value return null.
        switch (i - 1)
        {
        case 1:
        default:
            return null;

        case 0:
            return Byte.valueOf((byte)1);

        case 2:
            Object aobj[] = (new Object[] {
                ""
            });
            return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", aobj);

        case 3:
            return new ConfigMessage2();

        case 4:
            return new ConfigBuilder2(null);

        case 5:
            return DEFAULT_INSTANCE;
        }
    }

    public static ConfigBuilder2 newBuilder()
    {
        return (ConfigBuilder2)DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static 
    {
        // The default must exist before registration, so that newBuilder and getDefaultInstance
        // never see null.
        DEFAULT_INSTANCE = new ConfigMessage2();
        BaseMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public final int getVersion()
    {
        return flags;
    }

    public static ConfigMessage2 getDefaultInstanceAlt()
    {
        return DEFAULT_INSTANCE;
    }
}
