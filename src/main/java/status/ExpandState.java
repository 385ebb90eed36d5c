/*
 * Two values for whether something is expanded or contracted.
 */
package status;

public enum ExpandState {
    STATUS_EXPAND,
    STATUS_CONTRACT;
}
