/*
 * Builder over ConfigMessage2 whose only setter stores an int through ConfigMessage2.setFlags.
 */
package auth.internal;

public final class OptionsBuilder2 extends BaseBuilder
    implements MessageOrBuilder
{

    public final OptionsBuilder2 setOption(int i)
    {
        // Must come before the write, since the builder starts from the shared default instance.
        ensureCopied();
        ConfigMessage2.setFlags((ConfigMessage2)instance, i);
        return this;
    }

    public OptionsBuilder2()
    {
        super(ConfigMessage2.getDefaultInstance());
    }

    /**
     * Starts from the default instance, the same as the no-argument form.
     */
    public OptionsBuilder2(OptionsHelper optionshelper)
    {
        super(ConfigMessage2.getDefaultInstance());
    }
}
