/*
 * Numbers for UrlAction.type. OTHER, 0, is also what an int field holds before any type is set.
 */
package unnamed;

/**
 * What a link in one of the app's web pages asks for (UrlAction.type): "action:N" opens the
 * configuration's action N, "actiongroup:N" the action group with id N; anything else is OTHER.
 */
public final class ActionType {
	public static final int OTHER = 0;
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;
}
