package supervisor;

/** The network listener that SupervisorModule makes. */
public final class ClientSupervisorListener {
}
