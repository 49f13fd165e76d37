package app.preferences.tasks

/**
 * The block AppLifeCycleObserver hands to edit on each start: records the first launch time once.
 */
class InitFirstLaunchTime : suspend () -> Unit {
    override suspend fun invoke() {
        initAppFirstLaunchTime()
    }
}
