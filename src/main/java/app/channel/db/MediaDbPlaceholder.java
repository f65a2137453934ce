/*
 * Declares an empty public class with no fields or methods.
 */
package app.channel.db;

public class MediaDbPlaceholder {


}
