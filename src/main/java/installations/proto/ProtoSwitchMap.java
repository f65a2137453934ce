/*
 * Builds a lookup table from each MessageBase.MethodToInvoke ordinal to a case index from 1 to 7,
 * one index per named constant, filled once when the class initializes.
 */
package installations.proto;

import protobuf.MessageBase;

/** Maps {@link MessageBase.MethodToInvoke} ordinals to switch case indices. */
public class ProtoSwitchMap {
  /**
   * Sized to the enum's constant count, so entries for constants not assigned below stay 0.
   */
  public static final int[] $SwitchMap$protobuf$MessageBase$MethodToInvoke =
      new int[MessageBase.MethodToInvoke.values().length];

  static {
    // Each write sits in its own try, so a NoSuchFieldError for one constant skips only that entry
    // and leaves it 0, while the others are still filled.
    try {
      $SwitchMap$protobuf$MessageBase$MethodToInvoke[MessageBase.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$protobuf$MessageBase$MethodToInvoke[MessageBase.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$protobuf$MessageBase$MethodToInvoke[MessageBase.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$protobuf$MessageBase$MethodToInvoke[MessageBase.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$protobuf$MessageBase$MethodToInvoke[MessageBase.MethodToInvoke.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$protobuf$MessageBase$MethodToInvoke[MessageBase.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$protobuf$MessageBase$MethodToInvoke[MessageBase.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
