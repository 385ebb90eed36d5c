/*
 * Base class for the entity types; each subclass fixes an int tag through getType.
 */
package app.db;

public abstract class ToolEntity {
    public abstract int getType();
}
