/*
 * A final BaseComponent that adds nothing beyond binding to the given engine.
 */
package app.measurement;

public final class DefaultComponent extends BaseComponent {
    public DefaultComponent(MeasurementEngine clock) {
        super(clock);
    }
}
