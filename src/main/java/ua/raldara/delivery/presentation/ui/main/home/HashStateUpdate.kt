package ua.raldara.delivery.presentation.ui.main.home

/** Stores the given hash in the home state. */
internal class HashStateUpdate(private val hash: String) : (HomeState) -> HomeState {
   /**
    * Replaces any earlier hash. ClearHashStateUpdate is how it goes back to null.
    */
   override fun invoke(updateState: HomeState): HomeState =
      updateState.copy(newUserHash = hash)
}
