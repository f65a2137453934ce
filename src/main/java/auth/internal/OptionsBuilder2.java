package auth.internal;

public final class OptionsBuilder2 extends BaseBuilder
    implements MessageOrBuilder
{

    public final OptionsBuilder2 setOption(int i)
    {
        ensureCopied();
        OptionsMessage.setFlags((OptionsMessage)instance, 16);
        return this;
    }

    public OptionsBuilder2()
    {
        super(OptionsMessage.getDefaultInstance());
    }

    public OptionsBuilder2(OptionsHelper optionshelper)
    {
        super(OptionsMessage.getDefaultInstance());
    }
}
