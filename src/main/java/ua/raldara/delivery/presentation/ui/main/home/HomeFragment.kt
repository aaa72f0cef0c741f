/*
 * Drives the home screen by observing the view model's failure and state streams and redrawing
 * everything from each emitted state: the location header, address warning, banner carousel,
 * category grid, notification badge and progress overlay. User actions and dialog callbacks go
 * back into the view model as calls such as region selection, address selection, customer creation
 * and refresh, and the next state is rendered again by handleState. Popup handlers report
 * popupShown right after showing, and dialog fields hold the open dialogs, so re-renders of the
 * same state do not open them twice. Permission results reach locationGranted and locationDenied
 * through the delegate registered in onAttach. The banner pager behaves as endless: it starts near
 * the middle of the Int range and maps positions back to banner indexes by modulo.
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.NavGraphMainDirections
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.convertToJson
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.linkify
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.databinding.HomeFragmentBinding
import ua.raldara.delivery.databinding.HomeScreenBannersBinding
import ua.raldara.delivery.presentation.adapters.AdvancedMainCategoriesAdapter
import ua.raldara.delivery.presentation.adapters.BannersAdapter
import ua.raldara.delivery.presentation.adapters.SkeletonAdapter
import ua.raldara.delivery.presentation.model.banners.BannerModel
import ua.raldara.delivery.presentation.model.location.RegionType
import ua.raldara.delivery.presentation.ui.authorization.registration.EnterUserNameDialogFragment
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.main.locationPicker2.LocationPicker2BottomDialog
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.presentation.ui.notifications.NotificationsActivity
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.getCallNumberIntent
import ua.raldara.delivery.tools.setShowSideItems
import ua.raldara.delivery.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.delivery.tools.location.LocationPermissionsDelegate

/**
 * showProgress and dismissProgress, used for the fullscreen progress overlay, come from the
 * mixed-in delegate implementation rather than from this class.
 */
class HomeFragment : BaseFragment<HomeFragmentBinding>(), FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val homeViewModel by viewModel<HomeViewModel>()
    private val appPreferences: AppPreferences by inject()

    /**
     * Both adapters are created in setupLayout; until then the safe calls in handleState skip any
     * work on them.
     */
    private var categoriesAdapter: AdvancedMainCategoriesAdapter? = null
    private var bannersAdapter: BannersAdapter? = null

    /**
     * Receives the permission outcome as function references to locationDenied and
     * locationGranted; the fragment is handed over in onAttach.
     */
    private val locationPermissionsDelegate = LocationPermissionsDelegate(::locationDenied, ::locationGranted)

    private var badgeDrawable: BadgeDrawable? = null

    /**
     * Set the first time askEnableGps opens the GPS settings, so that screen opens at most once
     * per fragment instance.
     */
    private var askedEnableGps = false
    /**
     * Non-null while the city dialog is open, which makes showChooseCityDialog return early; the
     * dialog's dismiss listener clears it.
     */
    private var choseCityBottomDialog: ChooseCityBottomDialog? = null

    /**
     * Non-null once the name dialog is shown for a new-user hash, so later states carrying the
     * same hash do not show it again; cleared when a state reports customerCreatedSuccessful as
     * true.
     */
    private var createCustomerDialog: EnterUserNameDialogFragment? = null

    /**
     * A single lookup instance is installed on the grid once and then has its categories list
     * replaced on every state that carries categories.
     */
    private val categorySpanLookup = CategorySpanSizeLookup()

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) = HomeFragmentBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A hash from the launching intent is forwarded only when it is non-empty and no cart id
        // is stored yet; otherwise it is ignored.
        val hash = requireActivity().intent.getStringExtra("hash")
        if (!hash.isNullOrEmpty() && appPreferences.customerCartId.isNullOrEmpty()) {
            homeViewModel.updateHash(hash)
        }
        // The default region is requested on every creation, whether or not a hash was forwarded.
        homeViewModel.fetchDefaultRegion()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment here, before onCreate, makes the delegate ready before handleState
        // can call askPermissions.
        locationPermissionsDelegate.initLocationPermissions(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they stop with the view; updateIfNeeded is
        // called after they are attached, so the state it leads to is observed here.
        homeViewModel.failure.observe(viewLifecycleOwner, ::processError)
        homeViewModel.currentState.observe(viewLifecycleOwner, ::handleState)
        homeViewModel.updateIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.refreshNotifications()
        homeViewModel.refreshSelectedAddress()
        // The notifications button is shown only for authenticated users and is rechecked on every
        // resume.
        binding?.notifications?.isVisible = homeViewModel.isAuthenticated()
    }

    override fun onStop() {
        super.onStop()
        // Detaching and dropping the badge on stop means the next positive count creates and
        // attaches a fresh badge.
        binding?.notificationsIcon?.let { icon -> badgeDrawable?.let { BadgeUtils.detachBadgeDrawable(it, icon) } }
        badgeDrawable = null
    }

    /**
     * Runs on every emitted state, so each step is guarded: dialogs by their fields, banners and
     * categories by comparing with the adapters' current lists, and popups by the view model
     * clearing showPopup after popupShown.
     */
    fun handleState(state: HomeState) {
        binding?.run {
            // The city is only overwritten when the state has one, while the address is set even
            // when null.
            state.currentLocation?.let { location.setCity(it) }
            location.setAddress(state.currentAddress?.address)
            // setMode gets true only for the Default region type.
            location.setMode(state.currentRegionType == RegionType.Default)
            handleNoDeliveryZone(state)
            // The first callback creates the customer with the entered first name, the second
            // creates it without a name; both pass the pending hash.
            if (!state.newUserHash.isNullOrEmpty() && createCustomerDialog == null) {
                createCustomerDialog = EnterUserNameDialogFragment(
                        { homeViewModel.createCustomer(firstName = it, hash = state.newUserHash) },
                        { homeViewModel.createCustomer(hash = state.newUserHash) }
                ).also { if (!it.isVisible) it.show(childFragmentManager) }
            }
            if (state.customerCreatedSuccessful == true) {
                createCustomerDialog = null
            }
            // The permission prompt waits until no new-user hash is pending, is skipped while the
            // delegate's dialog is visible, and is reported to the view model right after asking.
            if (state.askLocationPermission && state.newUserHash == null) {
                if (!locationPermissionsDelegate.permissionDialogVisible) {
                    logUnlimited("===HomeFragment->handleState->locationPermissionsDelegate.askPermissions")
                    locationPermissionsDelegate.askPermissions()
                    homeViewModel.permissionAsked()
                }
            }
            if (state.showPopup != null) {
                logUnlimited("===HomeFragment->handleState->state.showPopup = ${state.showPopup}")
            }
            // Each of the four popups calls popupShown after being shown; a null or any other
            // value shows nothing.
            when (state.showPopup) {
                HomePopup.CONFIRM_YOUR_REGION -> showLocationConfirmationPopup(state)
                HomePopup.CHOOSE_YOUR_REGION -> showAskRegionDialog(state)
                HomePopup.CHOOSE_OTHER_REGION -> showOtherLocationPopup(state)
                HomePopup.CONFIRM_YOUR_ADDRESS -> showAddressConfirmationPopup(state)
                else -> {}
            }
            // bannerSize is 0 when the state has no banner list.
            val bannerSize = state.banners?.size ?: 0
            // First-time setup runs only when real banners arrive while the adapter is still
            // empty, as it is after setupLayout; it swaps the skeleton adapter for the banners
            // adapter and registers the page callback.
            if (!state.banners.isNullOrEmpty() && bannersAdapter?.list.isNullOrEmpty()) {
                setupBannersPadding(bannerSize)
                getBannersBinding()?.apply {
                    root.visible()

                    banners.adapter = bannersAdapter
                    bannersAdapter?.replaceItems(state.banners)

                    bannersIndicator.setupWithViewPager(banners)
                    bannersIndicator.setPageSize(bannerSize)
                    // Positions are centred and aligned to banner 0: with 4 banners, 1073741823 -
                    // 1073741823 % 4 = 1073741820, which is 0 modulo 4, so the indicator starts at
                    // 0 and both directions can be scrolled.
                    banners.setCurrentItem(getStartPosition(bannerSize) ?: 0, false)
                    bannersIndicator.setCurrentPosition(0)

                    banners.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // The pager position is unbounded, so the modulo turns it back into a
                            // banner index for the indicator. With 4 banners, position 1073741821
                            // gives index 1. The count is read from the adapter's current list.
                            val currentSize = bannersAdapter?.list?.size?.takeIf { it > 0 } ?: return
                            val adjustedPosition = position % currentSize
                            bannersIndicator.setCurrentPosition(adjustedPosition)
                        }
                    })

                    indicatorContainer.visible()
                }
            }
            // Catches later changes to the banner list: the items are replaced and the pager and
            // indicator are reset to the aligned start position.
            if (state.banners != bannersAdapter?.list) {
                setupBannersPadding(bannerSize)
                getBannersBinding()?.apply {
                    bannersAdapter?.replaceItems(state.banners)
                    bannersIndicator.setupWithViewPager(banners)
                    bannersIndicator.setPageSize(bannerSize)
                    banners.setCurrentItem(getStartPosition(bannerSize) ?: 0, false)
                    bannersIndicator.setCurrentPosition(0)
                }
            }

            // A timer-driven advance: moves one page with animation, then tells the view model the
            // move was consumed and restarts its timer.
            if (!state.banners.isNullOrEmpty() && state.isMoveToNextSlide == true) getBannersBinding()?.apply {
                // At position Int.MAX_VALUE the pager jumps to 0 instead of adding 1 past the Int
                // range.
                val newItemIndex = if (banners.currentItem != Int.MAX_VALUE) banners.currentItem + 1 else 0
                banners.setCurrentItem(newItemIndex, true)
                homeViewModel.updateBannerSlideState()
                homeViewModel.startTimer()
            }

            // Only an explicitly empty list hides the carousel; a null list leaves it as it is.
            if (state.banners?.isEmpty() == true) {
                getBannersBinding()?.root?.gone()
            }

            // The span lookup is attached once to the grid's layout manager; its categories are
            // refreshed every time so span sizes follow the latest list.
            if (state.categories.isNotEmpty()) {
                (categories.layoutManager as GridLayoutManager).let { layoutManager ->
                    if (layoutManager.spanSizeLookup !is CategorySpanSizeLookup) {
                        layoutManager.spanSizeLookup = categorySpanLookup
                    }
                }
                categorySpanLookup.categories = state.categories
                // categoriesAdapter is reattached before its items are replaced, which replaces
                // the skeleton adapter installed in setupLayout.
                if (state.categories != categoriesAdapter?.list) {
                    categories.adapter = categoriesAdapter
                    categoriesAdapter?.replaceItems(state.categories)
                }
            }

            showNotifications(state.notificationsCount)
            // The pull-to-refresh spinner is stopped only when a state arrives with showProgress
            // false.
            if (state.showProgress) {
                showProgress(childFragmentManager)
            } else {
                dismissProgress()
                swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Refers to the included banners layout inside the fragment binding.
     */
    private fun getBannersBinding(): HomeScreenBannersBinding? = binding?.banners

    // Start in the middle of the endless pager, aligned to the first banner
    private fun getStartPosition(size: Int) = if (size == 0) null else Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % size

    /**
     * The first matching rule wins. A skipped confirmation, or a mono-kitchen state with no
     * selected address, shows the unconfirmed warning. A mono-kitchen address outside any delivery
     * zone shows the out-of-zone warning. Without a house number, a self-pickup address shows the
     * out-of-zone warning only when its zone code is null and hides the view otherwise, while
     * other addresses get the house-number prompt. Every other case hides the warning.
     */
    private fun handleNoDeliveryZone(state: HomeState) {
        binding?.run {
            if (state.locationConfirmationSkipped) {
                showAddressUnconfirmedWarning()
            } else if (state.isMonoKitchen() && !state.isAddressSelected()) {
                showAddressUnconfirmedWarning()
            } else if (state.isMonoKitchen() && state.isAddressSelected() && !state.isMonoKitchenAddressHasDeliveryZone()) {
                showAddressOutOfDeliveryZoneWarning(state)
            } else if (!homeViewModel.isHouseSet() && state.isMonoKitchen()) {
                val address = state.currentAddress
                if (address != null && address.isSelfGet) {
                    addressWarning.apply {
                        if (address.deliveryZoneCode == null) {
                            showAddressOutOfDeliveryZoneWarning(state)
                        } else {
                            gone()
                        }
                    }
                } else {
                    addressWarning.apply {
                        visible()
                        setText(R.string.set_house_number)
                        setButtonText(R.string.set_on_card)
                        setButtonClickListener {
                            showAddressSelectionDialog()
                        }
                    }
                }
            } else {
                addressWarning.visibility = View.GONE
            }
        }
    }

    private fun HomeFragmentBinding.showAddressOutOfDeliveryZoneWarning(state: HomeState) {
        // The contact number is put into the message and linkified in the main colour, so tapping
        // it starts a call intent for that number.
        val text = getString(R.string.address_out_of_delivery_zone, state.contactNumber)
        val spannableText = SpannableString.valueOf(text).apply {
            linkify(
                    state.contactNumber,
                    ContextCompat.getColor(requireContext(), R.color.main_color_1),
                    { startActivity(getCallNumberIntent(state.contactNumber)) },
                    true,
                    true
            )
        }
        addressWarning.setText(spannableText)
        addressWarning.visibility = View.VISIBLE
        // The button opens the address picker, the same as the other warning variants.
        addressWarning.setButtonClickListener {
            showAddressSelectionDialog()
        }
    }

    private fun HomeFragmentBinding.showAddressUnconfirmedWarning() {
        addressWarning.apply {
            visibility = View.VISIBLE
            setText(R.string.products_availability_warning)
            setButtonClickListener {
                showAddressSelectionDialog()
            }
        }
    }

    /**
     * Wires the static parts of the screen; the banner pager and the category grid start with
     * skeleton adapters, and handleState later replaces them.
     */
    override fun HomeFragmentBinding.setupLayout() {
        location.setOnClickListener {
            homeViewModel.fetchAllowedRegions()
            showChooseCityDialog()
        }
        notifications.onSingleClick {
            startActivity(NotificationsActivity.newIntent(requireContext()))
        }
        // Starts with an empty list, which is the condition handleState uses to run its first-time
        // banner setup.
        bannersAdapter = BannersAdapter(emptyList(), ::onBannerClick)
        getBannersBinding()?.root?.visible()
        // Side items are set to peek out here; setupBannersPadding later switches this off for a
        // single banner and back on otherwise.
        getBannersBinding()?.banners?.setShowSideItems(
                resources.getDimensionPixelSize(R.dimen.normal_12dp),
                resources.getDimensionPixelSize(R.dimen.normal_6dp)
        )
        setupBannersSkeletons()
        getBannersBinding()?.bannersIndicator?.apply {
            setIndicatorDrawable(
                    normalDrawableId = R.drawable.viewpager_indicator_normal,
                    checkedDrawableId = R.drawable.viewpager_indicator_checked
            )
            val size = resources.getDimensionPixelOffset(R.dimen.normal_6dp)
            setIndicatorSize(size, size, size, size)
            setIndicatorGap(resources.getDimensionPixelOffset(R.dimen.normal_8dp))
        }

        // Null category target data or names are passed on as empty strings; expand clicks hand
        // the category to the view model to update the list.
        categoriesAdapter = AdvancedMainCategoriesAdapter(
                onCategoryClick = { navigateToCatalog(it.targetData ?: "", it.name ?: "") },
                onExpandedClick = { homeViewModel.updateCategories(it) },
        )
        categories.addItemDecoration(VerticalMarginItemDecoration(resources.getDimension(R.dimen.normal_5dp), true))
        categories.addItemDecoration(HorizontalMarginItemDecoration(resources.getDimension(R.dimen.normal_5dp)))
        categories.adapter = categoriesAdapter
        // The grid shows skeleton placeholders until a state with categories that differ from the
        // adapter's list reattaches categoriesAdapter.
        categories.adapter = SkeletonAdapter(R.layout.skeleton_category)
        swipeRefresh.setColorSchemeResources(R.color.main_color_1)
        // Reloads data and notifications and rechecks whether the notifications button should be
        // visible; the spinner stops once a state without progress is rendered.
        swipeRefresh.setOnRefreshListener {
            logUnlimited("===HomeFragment->setupLayout->setOnRefreshListener")
            homeViewModel.refresh()
            homeViewModel.refreshNotifications()
            notifications.isVisible = homeViewModel.isAuthenticated()
        }

        // Back first collapses an expanded category through updateCategories; when none is
        // expanded, the callback disables itself and dispatches back again, so the next handler or
        // the default behaviour runs.
        requireActivity().onBackPressedDispatcher.addCallback(this@HomeFragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    val categories = categoriesAdapter?.list ?: emptyList()
                    val mainCategoryPosition = categories.indexOfFirst { it.isExpanded }
                    if (mainCategoryPosition >= 0) {
                        homeViewModel.updateCategories(categories[mainCategoryPosition])
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * A null selection is ignored; otherwise the chosen address is passed to the view model as the
     * selected region.
     */
    private fun handleSelectedAddress(selectedAddress: LocationPicker2SelectedAddress?) {
        selectedAddress ?: return
        homeViewModel.onRegionSelected(selectedAddress)
    }

    /**
     * A null count leaves the badge untouched. Work is posted to the notifications view so it runs
     * once that view is laid out. No badge and a positive count creates and attaches one; an
     * existing badge with a positive count gets the new number; an existing badge with zero or
     * less is hidden. maxCharacterCount of 3 makes larger counts show as 99+.
     */
    private fun showNotifications(count: Int?) = binding?.apply {
        count?.let { c ->
            val showBadge = c > 0
            notifications.post {
                when {
                    badgeDrawable == null && showBadge -> {
                        badgeDrawable = BadgeDrawable.create(requireContext()).apply {
                            backgroundColor = ContextCompat.getColor(requireContext(), R.color.main_color_1)
                            badgeTextColor = ContextCompat.getColor(requireContext(), R.color.white)
                            badgeGravity = BadgeDrawable.TOP_END
                            number = c
                            maxCharacterCount = 3
                            horizontalOffset = (resources.getDimensionPixelSize(R.dimen.normal_5dp))
                            BadgeUtils.attachBadgeDrawable(this, notificationsIcon, notifications)
                            setVisible(showBadge)
                        }
                    }

                    badgeDrawable != null && showBadge -> {
                        badgeDrawable?.number = c
                        badgeDrawable?.setVisible(showBadge)
                    }

                    badgeDrawable != null -> {
                        badgeDrawable?.setVisible(showBadge)
                    }
                }
            }
        }
    }

    /**
     * Any count other than 1, including 0, restores side peeking and enables swiping.
     */
    private fun setupBannersPadding(bannersCount: Int) = getBannersBinding()?.apply {
        // A single banner neither scrolls nor shows its neighbours
        if (bannersCount == 1) {
            banners.setPageTransformer(null)
            banners.isUserInputEnabled = false
            banners.post {
                banners.setCurrentItem(0, false)
            }
        } else {
            banners.setShowSideItems(
                    resources.getDimensionPixelSize(R.dimen.normal_12dp),
                    resources.getDimensionPixelSize(R.dimen.normal_6dp)
            )
            banners.isUserInputEnabled = true
        }
    }

    /**
     * Shows the geolocation popup: OK asks for permissions, and the choose action loads the
     * allowed regions and opens the city picker.
     */
    private fun askLocationPermissions(state: HomeState) {
        (activity as MainActivity).showAllowGeoLocationPopup(
                currentCity = state.currentLocation,
                onOkClickListener = {
                    locationPermissionsDelegate.askPermissions()
                },
                onChooseClickListener = {
                    homeViewModel.fetchAllowedRegions()
                    showChooseCityDialog()
                },
                onDismissClick = {}
        )
    }

    /**
     * Does nothing while the state still wants to ask for permission. If permissions are still
     * missing, the popup's OK opens the app settings, the choose action opens the city picker for
     * the Default region type or the address picker otherwise, and dismissing it refreshes. If
     * permissions are granted, only the GPS prompt runs.
     */
    fun locationDenied() {
        logUnlimited("===HomeFragment->locationDenied->start")
        if (homeViewModel.currentStateValue.askLocationPermission) return
        if (!locationPermissionsDelegate.isLocationPermissionsGranted(requireContext())) {
            logUnlimited("===HomeFragment->locationDenied->in if")
            (activity as MainActivity).showAllowGeoLocationPopup(
                    currentCity = homeViewModel.currentStateValue.currentLocation,
                    onOkClickListener = {
                        locationPermissionsDelegate.openAppLocationSettings(requireContext())
                    },
                    onChooseClickListener = {
                        if (homeViewModel.currentStateValue.currentRegionType == RegionType.Default) {
                            logUnlimited("===HomeFragment->locationDenied->1")
                            homeViewModel.fetchAllowedRegions()
                            showChooseCityDialog()
                        } else {
                            logUnlimited("===HomeFragment->locationDenied->2")
                            showAddressSelectionDialog()
                        }
                    },
                    onDismissClick = { homeViewModel.refresh() }
            )
        } else {
            logUnlimited("===HomeFragment->locationDenied->before askEnableGps")
            askEnableGps()
            logUnlimited("===HomeFragment->locationDenied->after askEnableGps")
        }
    }

    /**
     * The picked address goes through handleSelectedAddress, which ignores null.
     */
    private fun showAddressSelectionDialog() {
        val addressBottomSheet = LocationPicker2BottomDialog.getInstance {
            logUnlimited("===HomeFragment->showAddressSelectionDialog->getInstance")
            handleSelectedAddress(it)
        }
        addressBottomSheet.show(childFragmentManager)
    }

    /**
     * The GPS prompt comes first, then the location details are fetched whether or not GPS ends up
     * enabled.
     */
    fun locationGranted() {
        askEnableGps()
        logUnlimited("===HomeFragment->locationGranted->")
        homeViewModel.fetchLocationDetails()
    }

    private fun askEnableGps() {
        // Opens the GPS settings only when GPS is off and they have not been opened before by this
        // fragment instance.
        if (!locationPermissionsDelegate.isGPSLocationEnabled(requireContext()) && !askedEnableGps) {
            askedEnableGps = true
            locationPermissionsDelegate.openGPSSettings()
        }
    }

    /**
     * A missing possible location is shown as an empty string.
     */
    private fun showLocationConfirmationPopup(state: HomeState) {
        (activity as MainActivity).showConfirmLocationPopup(
                currentCity = state.possibleLocation ?: "",
                onOkClickListener = {
                    homeViewModel.confirmPossibleLocation()
                },
                onChooseClickListener = {
                    homeViewModel.fetchAllowedRegions()
                    showChooseCityDialog()
                }
        )
        homeViewModel.popupShown()
    }

    private fun showAddressConfirmationPopup(state: HomeState) {
        (activity as MainActivity).showConfirmAddressPopup(
                currentCity = state.possibleAddress?.city ?: "",
                currentAddress = state.possibleAddress?.address ?: "",
                onOkClickListener = {
                    homeViewModel.confirmPossibleLocation()
                },
                onChooseClickListener = {
                    homeViewModel.setLocationConfirmSkipped(false)
                    if (homeViewModel.currentStateValue.currentRegionType == RegionType.Default) {
                        homeViewModel.fetchAllowedRegions()
                        showChooseCityDialog()
                    } else {
                        showAddressSelectionDialog()
                    }
                }
        )
        homeViewModel.popupShown()
    }

    private fun showOtherLocationPopup(state: HomeState) {
        (activity as MainActivity).showOtherLocationPopup(currentCity = state.currentLocation) {
            homeViewModel.confirmLocation()
        }
        homeViewModel.popupShown()
    }

    private fun showChooseCityDialog() {
        logUnlimited("===HomeFragment->showChooseCityDialog->")
        // A second call while the dialog is open is ignored.
        if (choseCityBottomDialog != null) return
        // The dialog reads the view model's state stream directly. On selection it sets the region
        // type when present, then the code and the id, and opens the address picker only when told
        // to with true.
        choseCityBottomDialog = ChooseCityBottomDialog(
                homeViewModel.currentState,
                citySelectedListener = { selectedRegion, shouldShowAddressDialog ->
                    logUnlimited("===HomeFragment->showChooseCityDialog->selectedRegion = ${selectedRegion.convertToJson()}")
                    selectedRegion.type?.let { homeViewModel.setSelectedRegionType(it) }
                    homeViewModel.setSelectedLocation(selectedRegion.code)
                    homeViewModel.setSelectedRegionId(selectedRegion.entityId)
                    if (shouldShowAddressDialog == true) showAddressSelectionDialog()
                },
                cityChangeListener = { region ->
                    homeViewModel.setChangedLocation(region)
                },
                onSearchTextChanged = {
                    homeViewModel.searchCity(query = it)
                },
                onDismissListener = {
                    choseCityBottomDialog = null
                },
        )
        choseCityBottomDialog?.show(childFragmentManager)
    }

    private fun showAskRegionDialog(state: HomeState) {
        (activity as MainActivity).showAskRegionPopup(currentCity = state.currentLocation) {
            homeViewModel.fetchAllowedRegions()
            showChooseCityDialog()
        }
        homeViewModel.popupShown()
    }

    private fun setupBannersSkeletons() {
        // Skips the work when the view binding is not available.
        if (binding != null) {
            getBannersBinding()?.banners?.adapter = SkeletonAdapter(R.layout.skeleton_banner)
        }
    }

    private fun navigateToCatalog(categoryId: String, categoryName: String) {
        findNavController().navigate(NavGraphMainDirections.showCatalog(categoryId, categoryName))
    }

    /**
     * An empty urlValue is ignored. The default type opens a web view on the URL, the category
     * type opens that catalog, and the product type needs urlValue to hold a decimal integer,
     * since toInt is applied to it. Any other type does nothing.
     */
    fun onBannerClick(banner: BannerModel) {
        if (banner.urlValue.isEmpty()) return
        when (banner.urlType) {
            "default" -> {
                findNavController().navigate(NavGraphMainDirections.showWebView("", null, banner.urlValue))
            }

            "category" -> {
                navigateToCatalog(banner.urlValue, banner.categoryName.orEmpty())
            }

            "product" -> {
                logUnlimited("===HomeFragment->onBannerClick->productId = ${banner.urlValue.toInt()}")
                findNavController().navigate(NavGraphMainDirections.showProduct(banner.urlValue.toInt(), "", null, null))
            }
        }
    }

    /**
     * The slide state is reset and the slide timer stopped before reloading, so the carousel does
     * not advance during the refresh.
     */
    override fun networkRefresh() {
        homeViewModel.updateBannerSlideState()
        homeViewModel.cancelTimer()
        logUnlimited("===HomeFragment->networkRefresh->")
        homeViewModel.updateIfNeeded()
    }

    /**
     * Stops the banner timer for good; it is restarted only after a timer-driven slide move.
     */
    override fun onDestroy() {
        super.onDestroy()
        homeViewModel.cancelTimer()
    }
}
