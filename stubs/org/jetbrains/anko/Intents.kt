// Stand-in for anko's startActivity helper: starts T with the pairs as intent extras.
package org.jetbrains.anko

inline fun <reified T : android.app.Activity> android.content.Context.startActivity(vararg params: Pair<String, Any?>) {
    org.jetbrains.anko.b.a.c(this, T::class.java, params)
}
