package lease;

/** A sink. */
public interface Sink {

}
