/*
 * Runnable that, when run, sets the owning OptOutController's state to the captured enable flag.
 */
package app.measurement;

public final class OptOutToggleTask implements Runnable {
  public final OptOutController owner;
  public final boolean enable;

  public OptOutToggleTask(OptOutController owner, boolean enable) {
    this.owner = owner;
    this.enable = enable;
  }

  @Override
  public final void run() {
    OptOutController.getState(owner).setValue(enable);
  }
}
