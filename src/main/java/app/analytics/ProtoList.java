package app.analytics;

import java.util.List;

/**
 * A list interface that allows access to raw elements.
 */
public interface ProtoList extends List {

  /**
   * Return the current element as a raw object.
   *
   * @param position The position in the list.
   * @return The current object reference.
   */
  Object getRaw(int position);

  /**
   * Returns a view of this list.
   *
   * @return The list.
   */
  ProtoList mutableCopy();

  /**
   * Returns the elements as a list.
   */
  List asList();
}
