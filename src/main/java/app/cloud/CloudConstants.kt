/*
 * Holds one shared integer constant whose value is zero.
 */
package app.cloud

object CloudConstants {

    const val DEFAULT_CODE = 0
}
