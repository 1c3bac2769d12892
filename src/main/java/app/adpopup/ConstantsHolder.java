/*
 * Empty final class that declares no members at all.
 */
package app.adpopup;

public final class ConstantsHolder {
}
