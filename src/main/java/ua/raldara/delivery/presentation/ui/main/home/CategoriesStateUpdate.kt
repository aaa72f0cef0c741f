package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.homeCategories.AdvancedCategoryModel

/** Puts the given categories into the home state. */
internal class CategoriesStateUpdate(private val array: ArrayList<AdvancedCategoryModel>) : (HomeState) -> HomeState {
   /**
    * Returns the state with only the categories field replaced by the given list.
    */
   override fun invoke(updateState: HomeState): HomeState =
      updateState.copy(categories = array)
}
