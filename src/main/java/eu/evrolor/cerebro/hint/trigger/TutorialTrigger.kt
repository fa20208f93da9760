package eu.evrolor.cerebro.hint.trigger

/**
 * A tutorial that shows itself once: available() tells whether it is still to show.
 */
interface TutorialTrigger {
    fun show()

    fun available(): Boolean
}
