package ua.raldara.delivery.presentation.ui.main.home

/** Clears the hash in the home state. */
object ClearHashStateUpdate : (HomeState) -> HomeState {
   /**
    * An object, because clearing needs no data. Null marks that no hash is held.
    */
   override fun invoke(updateState: HomeState) = updateState.copy(newUserHash = null)
}
