/*
 * Builds a RuleSpec message by delegation. Every setter, clear and addAll method first calls
 * ensureMutable, then hands this.message, cast to RuleSpec, to a static RuleSpec mutator and
 * returns this so calls can be chained. Getters read the same message without calling
 * ensureMutable, so reading never triggers that step. Setters that take a nested builder call its
 * build() first and store the resulting record.
 */
package app.analytics.frontend;

import java.util.Collections;
import java.util.List;

public final class EventBuilder extends BuilderBase implements MessageMarker {

    /**
     * Starts from RuleSpec's default instance, the same as the no-argument constructor.
     */
    public EventBuilder(ExtensionRegistry registry) {
        super(RuleSpec.getDefaultInstance());
    }

    public EventBuilder() {
        super(RuleSpec.getDefaultInstance());
    }

    /**
     * ensureMutable runs before the write so every change reaches this.message only after the base
     * class's mutability step. Every mutator below keeps the same check-then-delegate order, and a
     * new mutator should keep it too.
     */
    public final EventBuilder setStringA(String value) {
        ensureMutable();
        RuleSpec.setStringA((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setIntA(int value) {
        ensureMutable();
        RuleSpec.setIntA((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setIntB(int value) {
        ensureMutable();
        RuleSpec.setIntB((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringB(String value) {
        ensureMutable();
        RuleSpec.setStringB((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringC(String value) {
        ensureMutable();
        RuleSpec.setStringC((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringD(String value) {
        ensureMutable();
        RuleSpec.setStringD((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setIntC(int value) {
        ensureMutable();
        RuleSpec.setIntC((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringE(String value) {
        ensureMutable();
        RuleSpec.setStringE((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setIntD(int value) {
        ensureMutable();
        RuleSpec.setIntD((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setLongA(long value) {
        ensureMutable();
        RuleSpec.setLongA((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setLongB(long value) {
        ensureMutable();
        RuleSpec.setLongB((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setLongC(long value) {
        ensureMutable();
        RuleSpec.setLongC((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setLongD(long value) {
        ensureMutable();
        RuleSpec.setLongD((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringF(String value) {
        ensureMutable();
        RuleSpec.setStringF((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringG(String value) {
        ensureMutable();
        RuleSpec.setStringG((RuleSpec) this.message, value);
        return this;
    }

    // Always ends with a NullPointerException.
    public final EventBuilder setStringH(String value) {
        ensureMutable();
        RuleSpec spec = (RuleSpec) this.message;
        int fieldNumber = RuleSpec.FIELD_NUMBER;
        throw null;
    }

    public final EventBuilder setLongE(long value) {
        ensureMutable();
        RuleSpec.setLongE((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringI(String value) {
        ensureMutable();
        RuleSpec.setStringI((RuleSpec) this.message, value);
        return this;
    }

    /**
     * Builds the EntryRecordBuilder first, then passes the built record to RuleSpec.setMessageA
     * together with the index. Any bounds check on the index is left to RuleSpec.
     */
    public final EventBuilder setMessageA(int index, EntryRecordBuilder builder) {
        ensureMutable();
        RuleSpec.setMessageA((RuleSpec) this.message, index, (EntryRecord) builder.build());
        return this;
    }

    public final EventBuilder setStringJ(String value) {
        ensureMutable();
        RuleSpec.setStringJ((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringK(String value) {
        ensureMutable();
        RuleSpec.setStringK((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringL(String value) {
        ensureMutable();
        RuleSpec.setStringL((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setFlagA(boolean value) {
        ensureMutable();
        RuleSpec.setFlagA((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringM(String value) {
        ensureMutable();
        RuleSpec.setStringM((RuleSpec) this.message, value);
        return this;
    }

    /**
     * Follows the same check-then-delegate pattern as the other string setters. The value is
     * passed through unchanged.
     */
    public final EventBuilder setPlatformName(String value) {
        ensureMutable();
        RuleSpec.setPlatformName((RuleSpec) this.message, value);
        return this;
    }

    /**
     * Reads straight from the current message and does not call ensureMutable.
     */
    public final int getIntA() {
        return ((RuleSpec) this.message).getIntA();
    }

    /**
     * Same build-then-store order as setMessageA, but this takes a DetailRecordBuilder and has no
     * index.
     */
    public final EventBuilder setMessageB(DetailRecordBuilder builder) {
        ensureMutable();
        RuleSpec.setMessageB((RuleSpec) this.message, (DetailRecord) builder.build());
        return this;
    }

    public final EventBuilder setLongF(long value) {
        ensureMutable();
        RuleSpec.setLongF((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setLongG(long value) {
        ensureMutable();
        RuleSpec.setLongG((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setIntE(int value) {
        ensureMutable();
        RuleSpec.setIntE((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringN(String value) {
        ensureMutable();
        RuleSpec.setStringN((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setFlagB(boolean value) {
        ensureMutable();
        RuleSpec.setFlagB((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setIntF(int value) {
        ensureMutable();
        RuleSpec.setIntF((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setStringO(String value) {
        ensureMutable();
        RuleSpec.setStringO((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setLongH(long value) {
        ensureMutable();
        RuleSpec.setLongH((RuleSpec) this.message, value);
        return this;
    }

    /**
     * Each clear method resets through RuleSpec after the mutability step. None of them touches
     * the other fields.
     */
    public final EventBuilder clearA() {
        ensureMutable();
        RuleSpec.clearA((RuleSpec) this.message);
        return this;
    }

    /**
     * Takes an ItemRecord that is already built. setMessageE writes the same RuleSpec field
     * starting from a builder instead.
     */
    public final EventBuilder setMessageC(ItemRecord record) {
        ensureMutable();
        RuleSpec.setMessageC((RuleSpec) this.message, record);
        return this;
    }

    /**
     * The Iterable is raw, so the compiler checks no element type here. A wrong element type can
     * only surface inside RuleSpec.addAllA or later.
     */
    public final EventBuilder addAllA(Iterable values) {
        ensureMutable();
        RuleSpec.addAllA((RuleSpec) this.message, values);
        return this;
    }

    /**
     * Single-record counterpart to setMessageA: it builds the EntryRecordBuilder and stores the
     * result with no index.
     */
    public final EventBuilder setMessageD(EntryRecordBuilder builder) {
        ensureMutable();
        RuleSpec.setMessageD((RuleSpec) this.message, (EntryRecord) builder.build());
        return this;
    }

    /**
     * Calls RuleSpec.setMessageC, so this method and setMessageC(ItemRecord) set the same field.
     * The only difference is that this one builds the ItemRecordBuilder first.
     */
    public final EventBuilder setMessageE(ItemRecordBuilder builder) {
        ensureMutable();
        RuleSpec.setMessageC((RuleSpec) this.message, (ItemRecord) builder.build());
        return this;
    }

    public final EventBuilder clearB() {
        ensureMutable();
        RuleSpec.clearB((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearC() {
        ensureMutable();
        RuleSpec.clearC((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearD() {
        ensureMutable();
        RuleSpec.clearD((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearE() {
        ensureMutable();
        RuleSpec.clearE((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearF() {
        ensureMutable();
        RuleSpec.clearF((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearG() {
        ensureMutable();
        RuleSpec.clearG((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearH() {
        ensureMutable();
        RuleSpec.clearH((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearI() {
        ensureMutable();
        RuleSpec.clearI((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearJ() {
        ensureMutable();
        RuleSpec.clearJ((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearK() {
        ensureMutable();
        RuleSpec.clearK((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearL() {
        ensureMutable();
        RuleSpec.clearL((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder clearM() {
        ensureMutable();
        RuleSpec.clearM((RuleSpec) this.message);
        return this;
    }

    public final EventBuilder addAllB(Iterable values) {
        ensureMutable();
        RuleSpec.addAllB((RuleSpec) this.message, values);
        return this;
    }

    public final EventBuilder setLongI(long value) {
        ensureMutable();
        RuleSpec.setLongI((RuleSpec) this.message, value);
        return this;
    }

    public final EventBuilder setLongJ(long value) {
        ensureMutable();
        RuleSpec.setLongJ((RuleSpec) this.message, value);
        return this;
    }

    /**
     * Index plus a ready ItemRecord, with no build step, unlike setMessageA, which builds its
     * argument first.
     */
    public final EventBuilder setMessageF(int index, ItemRecord record) {
        ensureMutable();
        RuleSpec.setMessageF((RuleSpec) this.message, index, record);
        return this;
    }

    public final EventBuilder setStringP(String value) {
        ensureMutable();
        RuleSpec.setStringP((RuleSpec) this.message, value);
        return this;
    }

    /**
     * Returns the element at the index directly from the message. No copy or mutability step is
     * involved.
     */
    public final ItemRecord getMessageA(int index) {
        return ((RuleSpec) this.message).getMessageA(index);
    }

    /**
     * Wraps the message's list in an unmodifiable view, so callers cannot change the message
     * through it. Changes must go through the addAll and clear methods, and such later changes to
     * the underlying list still show through the view.
     */
    public final List getListA() {
        return Collections.unmodifiableList(((RuleSpec) this.message).getListA());
    }

    public final String getStringA() {
        return ((RuleSpec) this.message).getStringA();
    }

    public final String getStringB() {
        return ((RuleSpec) this.message).getStringB();
    }

    public final EventBuilder addAllC(Iterable values) {
        ensureMutable();
        RuleSpec.addAllC((RuleSpec) this.message, values);
        return this;
    }

    public final EventBuilder addAllD(Iterable values) {
        ensureMutable();
        RuleSpec.addAllD((RuleSpec) this.message, values);
        return this;
    }

    public final long getLongA() {
        return ((RuleSpec) this.message).getLongA();
    }

    /**
     * Element lookup by index, like getMessageA but returning an EntryRecord.
     */
    public final EntryRecord getMessageB(int index) {
        return ((RuleSpec) this.message).getMessageB(index);
    }

    public final EventBuilder setIntG(int value) {
        ensureMutable();
        RuleSpec.setIntG((RuleSpec) this.message, value);
        return this;
    }

    /**
     * Same read-only view as getListA, over the second list.
     */
    public final List getListB() {
        return Collections.unmodifiableList(((RuleSpec) this.message).getListB());
    }

    public final int getIntB() {
        return ((RuleSpec) this.message).getIntB();
    }

    public final long getLongB() {
        return ((RuleSpec) this.message).getLongB();
    }

    public final String getStringC() {
        return ((RuleSpec) this.message).getStringC();
    }

    /**
     * Same raw-Iterable delegation as addAllA, so element types are checked only inside RuleSpec.
     */
    public final EventBuilder addAllE(Iterable values) {
        ensureMutable();
        RuleSpec.addAllE((RuleSpec) this.message, values);
        return this;
    }

    /**
     * The last setter keeps the same check-then-delegate order as the rest.
     */
    public final EventBuilder setLongK(long value) {
        ensureMutable();
        RuleSpec.setLongK((RuleSpec) this.message, value);
        return this;
    }
}
