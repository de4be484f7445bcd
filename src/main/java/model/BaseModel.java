package model;

/**
 * Base of the legacy data models: subclasses copy themselves with super.clone().
 */
public abstract class BaseModel implements Cloneable {
}
