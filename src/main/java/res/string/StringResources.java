/*
 * Holds one named int compile-time constant, inlined into callers at compile time.
 */
package res.string;

public final class StringResources {
    public static final int common_google_play_services_unknown_issue = 2131689513;
}
