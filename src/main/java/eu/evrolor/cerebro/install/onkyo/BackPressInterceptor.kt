package eu.evrolor.cerebro.install.onkyo

/**
 * A page that may consume Back: true when it did.
 */
interface BackPressInterceptor {
    fun handleBackPressed(): Boolean
}
