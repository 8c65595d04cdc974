/*
 * Shortens the Play services task completion source, with a nullable Any result, to one name.
 */
package tasks

typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
