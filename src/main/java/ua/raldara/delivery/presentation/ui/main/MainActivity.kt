package ua.raldara.delivery.presentation.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.navigation.NavigationBarView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.raldara.delivery.NavGraphMainDirections
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.base.ui.BasePopup
import ua.raldara.delivery.core.extensions.isNotificationPermissionGranted
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.setBadge
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.databinding.MainActivityBinding
import ua.raldara.delivery.presentation.model.LinkInfoModel
import ua.raldara.delivery.presentation.model.LinkType
import ua.raldara.delivery.presentation.ui.info_popup.InfoPopupDialogFragment
import ua.raldara.delivery.presentation.ui.main.home.AllowGeolocationPopup
import ua.raldara.delivery.presentation.ui.main.home.ChooseLocationPopup
import ua.raldara.delivery.presentation.ui.main.home.ChooseOtherLocationPopup
import ua.raldara.delivery.presentation.ui.main.home.ConfirmAddressPopup
import ua.raldara.delivery.presentation.ui.main.home.ConfirmLocationPopup
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.getBadge

/**
 * MainActivity - основная Activity приложения
 *
 * - Хостит экраны-фрагменты в fragmentContainer
 * - Навигация осуществляется через Navigation Component
 * - Bottom Navigation управляет переключением между основными разделами
 * - Кастомные Popups для взаимодействия с пользователем
 */
class MainActivity :
    BaseActivity<MainActivityBinding>(),
    FullscreenProgressDialogDelegate
{
    // ========== Dependencies ==========

    private val vm: MainActivityViewModel by viewModel()

    private val cartRepository: CartRepository by inject()

    // Each activity instance owns its own delegate, so the progress state never outlives the
    // activity.
    private val progressDelegate: FullscreenProgressDialogDelegate = FullscreenProgressDialogDelegateImpl()

    // ========== Navigation ==========

    private lateinit var navController: NavController

    /**
     * Ссылка на текущий активный Popup
     * Пока она не null, новый popup не показывается
     */
    private var popup: BasePopup<*, *>? = null

    /**
     * Инициализация binding
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): MainActivityBinding {
        // The binding is inflated without the container argument, so its root has no parent until
        // the activity sets it as its content.
        return MainActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Синхронизация данных пользователя
        syncUserData()

        // Подписка на изменения количества товаров в корзине
        cartRepository.getLocalQuantity().observe(this) { qty ->
            processCartCount(qty)
        }

        // Обновление subscription на push-уведомления
        vm.updateFirebasePushSubscription(isNotificationPermissionGranted())
    }

    /**
     * Настройка основного layout'а после инициализации binding
     *
     * Этапы настройки:
     * 1. Bottom Navigation с задержкой
     * 2. Проверка Deep Links для навигации
     */
    override fun MainActivityBinding.setupLayout() {
        // Отложенная инициализация Bottom Navigation
        root.postDelayed({
            // setupBottomNavigation is the only place that assigns navController. Until it has
            // run, or if it throws, navController is unassigned and any read of it throws.
            try {
                setupBottomNavigation(this@setupLayout)
                setupBottomNavigationLabels(this@setupLayout)
            } catch (e: Exception) {
                // Игнорируем ошибки инициализации
            }
        },1000) // Задержка в миллисекундах

        // Проверка Deep Links после инициализации UI
        root.post {
            // A plain post runs on the next pass of the main loop, well before the delayed bottom
            // navigation setup. Code reached from here must not use the lateinit navController.
            // The link branch looks up the controller from fragmentContainer instead.
            checkForDeepLinkStartNavigation()
        }
    }

    /**
     * Обрабатывает навигацию на основе Deep Links
     *
     * Возможные сценарии:
     * 1. "start_other" - переход в раздел профиля
     * 2. LinkInfoModel - переход к продукту или категории
     */
    private fun checkForDeepLinkStartNavigation() {
        // Извлекаем Parcelable данные из Intent
        val linkInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload returns null when the extra is missing or is not a
            // LinkInfoModel.
            intent.getParcelableExtra(PARAM_LINK_INFO, LinkInfoModel::class.java)
        } else {
            // Before API 33 only the untyped getter exists. The safe cast turns any other
            // Parcelable under the same key into null, so both branches give the same result.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(PARAM_LINK_INFO) as? LinkInfoModel
        }

        // Проверка 1: Нужно ли перейти в профиль?
        if (intent.getBooleanExtra("start_other", false)) {
            logUnlimited("===MainActivity->checkForDeepLinkStartNavigation->START_MAIN_TO_OTHER ${R.id.nav_graph_other}")

            // Переходим в раздел профиля с задержкой
            binding?.root?.postDelayed({
                try {
                    // This runs about 1000 ms after this post, and that post itself runs after the
                    // 1000 ms bottom navigation setup was queued in setupLayout. So the tab switch
                    // comes later than the setup of the bottom navigation and its reselect
                    // listener.
                    navigateToTab(R.id.nav_graph_other)
                } catch (e: Exception) {

                    logUnlimited("===MainActivity->checkForDeepLinkStartNavigation->error in navigate profile e = ${e.message}")
                }
            },1000)
            // The "start_other" flag wins over a link: when both extras are present, the
            // LinkInfoModel is never read for navigation and no product or catalog screen opens.
            return // Выходим - навигация уже запланирована
        }

        // Проверка 2: Есть ли LinkInfo для навигации?
        if (linkInfo !== null) {
            // The post defers navigate until the nav host in fragmentContainer has been attached
            // and its graph is set.
            binding?.fragmentContainer?.post {
                // Навигируем в зависимости от типа ссылки
                when (linkInfo.type) {
                    // Only PRODUCT opens the product screen, with an empty name. Every other
                    // LinkType, including any added later, falls through to the catalog with the
                    // id passed as a string.
                    LinkType.PRODUCT -> {
                        // Переходим на экран продукта
                        findNavController(R.id.fragmentContainer).navigate(
                            NavGraphMainDirections.showProduct(
                                id = linkInfo.id, // ID продукта
                                selectedOptionUid = "", // Пустое имя
                                selectedBoardUid = null,
                                selectedB2bOptionUid = null,
                            )
                        )
                    }
                    else -> {
                        // Для других типов (категория) переходим в каталог
                        findNavController(R.id.fragmentContainer).navigate(
                            NavGraphMainDirections.showCatalog(
                                categoryId = linkInfo.id.toString(), // ID категории как строка
                                name = linkInfo.name // Название категории
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Конфигурирует Bottom Navigation с Navigation Component
     *
     * Связывает bottom navigation с NavController для автоматического
     * переключения между фрагментами
     *
     * @param binding MainActivityBinding
     */
    private fun setupBottomNavigation(binding: MainActivityBinding) {
        // Получаем NavHostFragment для управления back stack
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as NavHostFragment

        // Получаем NavController для управления навигацией
        navController = navHostFragment.findNavController()

        // Связываем bottom navigation с NavController
        // (автоматически переключает фрагменты при нажатии на иконку)
        binding.bottomNavigation.setupWithNavController(navController)

        // Обрабатываем повторное нажатие на элемент
        // (возврат к стартовому экрану таба)
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.nav_graph_main) {
                // popBackStack with inclusive false pops everything above homeFragment and keeps
                // homeFragment itself, so reselecting the main tab returns to its first screen. It
                // returns false and pops nothing when homeFragment is not on the back stack.
                navController.popBackStack(R.id.homeFragment, false)
            }
            if (item.itemId == R.id.nav_graph_cart) {
                // Same rule for the cart tab. Reselecting any other tab does nothing here.
                navController.popBackStack(R.id.cartFragment, false)
            }

        }
    }

    /**
     * Кастомная обработка выбора элементов Bottom Navigation
     *
     * Анимации переходов:
     * - Для Activities используются анимации Activity
     * - Для Fragments используются анимации Fragment
     *
     * @param item Выбранный menu item
     * @param navController NavController
     * @return Было ли нажатие успешно обработано
     */
    private fun onNavDestinationSelected(
        item: MenuItem,
        navController: NavController
    ): Boolean {
        val builder = NavOptions.Builder()
            .setLaunchSingleTop(true) // Не создавать дубликаты в back stack
            .setRestoreState(true) // Восстанавливать состояние фрагмента при возврате

        // Обработка анимаций: используем разные анимации для Fragments и Activities
        if (navController.currentDestination!!.parent!!.findNode(item.itemId) is ActivityNavigator.Destination) {
            // Анимации для Activity-based destination
            builder.setEnterAnim(R.anim.nav_default_enter_anim).setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim).setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        } else {
            // Анимации для Fragment-based destination
            builder.setEnterAnim(R.animator.nav_default_enter_anim)
                .setExitAnim(R.animator.nav_default_exit_anim)
                .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
        }

        // Специальное поведение для Cart (не очищаем back stack)
        if (item.itemId != R.id.nav_graph_cart) {
            // Для других табов: очищаем back stack до стартового экрана
            builder.setPopUpTo(
                navController.graph.findStartDestination().id, // Начальный destination
                inclusive = false, // Не удаляем сам стартовый destination
                saveState = true // Сохраняем состояние при очистке
            )
        }

        // Конструируем финальные опции навигации
        val options = builder.build()

        return try {
            // Попытка навигации
            navController.navigate(item.itemId, null, options)

            // Проверяем успешность навигации
            navController.currentDestination?.matchDestination(item.itemId) == true
        } catch (e: IllegalArgumentException) {
            // Destination не найден в графе навигации
            false
        }
    }

    /**
     * Проверка, совпадает ли destination с нужным ID
     *
     * Учитывает всю иерархию destinations
     *
     * @param destId ID destination для проверки
     */
    fun NavDestination.matchDestination(@IdRes destId: Int): Boolean =
        hierarchy.any { it.id == destId }

    /**
     * Настраивает видимость лейблов в Bottom Navigation
     *
     * LABEL_VISIBILITY_LABELED - показывать лейблы всегда
     * (также доступны: UNLABELED, SELECTED, AUTO)
     *
     * @param binding MainActivityBinding
     */
    private fun setupBottomNavigationLabels(
        binding: MainActivityBinding
    ) {
        binding.bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED // Показывать лейблы всегда
    }

    /**
     * Навигирует на определённый Tab (Bottom Navigation item)
     *
     * Использует двухэтапный подход:
     * 1. Ставит listener на изменение destination и переключает таб
     * 2. Когда открыт нужный таб, переходит по directions
     *
     * @param tabId ID nested графа навигации (nav_graph_*)
     * @param directions Опциональные NavDirections для перехода
     * @param popupTo Очистить backstack до destination включительно (-1 = ничего)
     */
    @SuppressLint("CheckResult")
    fun navigateToTab(
        @IdRes tabId: Int,
        directions: NavDirections? = null,
        popupTo: Int = -1
    ) {
        logUnlimited("===MainActivity->navigateToTab->tabId = $tabId")

        // Первый шаг: устанавливаем listener на изменение destination
        binding?.fragmentContainer?.findNavController()?.run {

            // The listener is added before the tab is switched below so that it sees the
            // destination change the switch causes. It is added only when directions is non-null,
            // and removes itself when a destination whose parent is tabId arrives.
            if (directions !== null) addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?
                ) {
                    // Проверяем, является ли новый destination нужным табом
                    if (destination.parent?.id == tabId && directions !== null) {
                        // Удаляем listener
                        removeOnDestinationChangedListener(this)

                        // Второй шаг: переходим на целевой destination
                        navigate(directions, navOptions {
                            // Очищаем back stack если нужно
                            if (popupTo != -1) {
                                // The destination with id popupTo is itself removed, along with
                                // everything above it, before directions is pushed. The default of
                                // -1 leaves the back stack as it is.
                                popUpTo(popupTo) {
                                    inclusive = true
                                }
                            }
                        })
                    }
                }
            })

            // Переключаем bottom navigation на нужный tab
            binding?.bottomNavigation?.selectedItemId = tabId
        }
    }

    /**
     * Показывает диалог загрузки (full screen progress)
     *
     * Использует FullscreenProgressDialogDelegate для единообразия
     */
    override fun showProgress() {
        showProgress(supportFragmentManager)
    }

    /**
     * Скрывает диалог загрузки
     */
    override fun hideProgress() {
        dismissProgress()
    }

    /**
     * Отображает POPUP для выбора/подтверждения геолокации
     *
     * Процесс:
     * 1. Создаёт новый ConfirmLocationPopup если активного нет
     * 2. Показывает popup с переданными callbacks
     * 3. Отслеживает состояние popup через onDismiss
     * 4. Вызывает onOk только если popup был dismissed
     *
     * @param currentCity Текущий город пользователя
     * @param onOkClickListener Callback при подтверждении города
     * @param onChooseClickListener Callback при выборе другого города
     */
    fun showConfirmLocationPopup(
        currentCity: String,
        onOkClickListener: () -> Unit,
        onChooseClickListener: () -> Unit
    ): MainActivityBinding? = binding?.apply {
        // Создаём popup, только если нет активного
        if (popup === null) {
            // The guard above skips creation only while popup is non-null. Every show method
            // assigns popup, and its onDismiss resets it to null so that the next popup can
            // appear.
            popup = ConfirmLocationPopup(
                this@MainActivity,
                currentCity = currentCity,
                onOkClick = onOkClickListener,
                onChooseClick = onChooseClickListener,
                onDismiss = {
                    // Вызываем onOkClickListener, если popup был dismissed
                    if (it.dismissed) {
                        // When the popup reports it as dismissed, the same onOkClickListener runs,
                        // so closing it counts as accepting the current city. The callback is also
                        // handed to the popup for its own OK button.
                        onOkClickListener()
                    }
                    popup = null
                }
            ).also {
                it.show(root, null)
            }
        }
    }

    /**
     * Отображает POPUP для подтверждения адреса доставки
     *
     * Аналогично showConfirmLocationPopup, но с дополнительным currentAddress
     *
     * @param currentCity Текущий город
     * @param currentAddress Текущий адрес доставки
     * @param onOkClickListener Callback при подтверждении
     * @param onChooseClickListener Callback при выборе другого адреса
     */
    fun showConfirmAddressPopup(
        currentCity: String,
        currentAddress: String,
        onOkClickListener: () -> Unit,
        onChooseClickListener: () -> Unit
    ): MainActivityBinding? = binding?.apply {
        if (popup === null) {
            popup = ConfirmAddressPopup(
                this@MainActivity,
                currentCity = currentCity,
                currentAddress = currentAddress,
                onOkClick = onOkClickListener,
                onChooseClick = onChooseClickListener,
                onDismiss = {
                    if (it.dismissed) {

                        logUnlimited("===MainActivity->showConfirmAddressPopup->onDismiss ")
                        // Same rule as the location popup: a dismissal counts as confirming the
                        // current city and address.
                        onOkClickListener()
                    }
                    popup = null
                }
            ).also {
                it.show(root, null)
            }
        }
    }

    /**
     * Отображает POPUP для выбора другого города
     *
     * @param currentCity Текущий город (для информации)
     * @param onOkClickListener Callback при выборе города
     */
    fun showOtherLocationPopup(
        currentCity: String?,
        onOkClickListener: () -> Unit
    ): MainActivityBinding? = binding?.apply {
        if (popup === null) {
            // Storing the popup here is what makes the null check above block a second popup until
            // this one's onDismiss clears the reference.
            popup = ChooseOtherLocationPopup(
                this@MainActivity,
                currentCity = currentCity,
                onOkClick = onOkClickListener,
                onDismiss = {
                    // Сбрасываем ссылку на popup при закрытии
                    popup = null
                }
            ).also {
                it.show(root, null)
                popup = it
            }
        }
    }

    /**
     * Отображает POPUP для выбора региона (города)
     *
     * @param currentCity Текущий город
     * @param onOkClickListener Callback при подтверждении
     */
    fun showAskRegionPopup(
        currentCity: String?,
        onOkClickListener: () -> Unit
    ): MainActivityBinding? = binding?.apply {
        if (popup === null) {
            popup = ChooseLocationPopup(
                this@MainActivity,
                currentCity = currentCity,
                onOkClick = onOkClickListener,
                onDismiss = {
                    popup = null
                }
            ).also {
                it.show(root, null)
                popup = it
            }
        }
    }

    fun showAllowGeoLocationPopup(
        currentCity: String?,
        onOkClickListener: () -> Unit,
        onChooseClickListener: () -> Unit,
        onDismissClick: () -> Unit,
    ): MainActivityBinding? = binding?.apply {
        if (popup === null) {
            popup = AllowGeolocationPopup(
                this@MainActivity,
                onOkClick = onOkClickListener,
                onChooseLocationClick = onChooseClickListener,
                onDismiss = {
                    if (it.isDismissed) {
                        // onDismissClick runs only when the popup reports isDismissed. The OK and
                        // choose callbacks are handed to the popup and are not invoked from here.
                        onDismissClick()
                    }
                    popup = null
                }
            ).also {
                it.show(root, null, 16)
                popup = it
            }
        }
    }

    /**
     * Показывает информационный диалог о закрытой доставке
     */
    fun showCloseDeliveryDialog() {
        InfoPopupDialogFragment().show(supportFragmentManager)
    }

    /**
     * Обновляет счётчик товаров в корзине на Bottom Navigation
     *
     * Если количество не равно 0 (или неизвестно), настраивает размер и цвета badge
     *
     * @param sumCount Общее количество товаров или null
     */
    @SuppressLint("CheckResult")
    private fun processCartCount(
        sumCount: Int?
    ): MainActivityBinding? = binding?.apply {
        // Находим menu item корзины
        val badge = bottomNavigation.menu.findItem(R.id.nav_graph_cart)

        // If the menu has no cart item, the badge is left untouched for this update.
        badge?.let {
            // Применяем стиль badge на основе количества
            bottomNavigation.setBadge(it, sumCount.getBadge())

            // Если количество не 0, настраиваем цвета badge
            if (sumCount == null || sumCount != 0) {
                val badge = bottomNavigation.getOrCreateBadge(it.itemId)
                // BadgeDrawable counts the "+" toward maxCharacterCount. With 3, counts up to 99
                // show as they are, and a count of 150 shows as "99+".
                badge.maxCharacterCount = 3 // Максимум 3 символа
                badge.backgroundColor = ContextCompat.getColor(
                    this@MainActivity,
                    R.color.main_color_1
                )
                badge.badgeTextColor = ContextCompat.getColor(
                    this@MainActivity,
                    R.color.text_color_2
                )
            }
        }
    }

    // ========== FullscreenProgressDialogDelegate ==========

    /**
     * Показывает fullscreen progress dialog
     */
    override fun showProgress(
        fm: FragmentManager,
        isCancelable: Boolean
    )  {
        progressDelegate.showProgress(
            fm = fm,
            isCancelable = isCancelable
        )
    }

    /**
     * Скрывает progress dialog
     */
    override fun dismissProgress() {
        progressDelegate.dismissProgress()
    }

    /**
     * Проверяет видимость progress dialog
     */
    override fun isProgressVisible(): Boolean = progressDelegate.isProgressVisible()

    // ========== STATIC METHODS ==========

    companion object {

        /**
         * Константа для определения действия при старте Activity
         * Используется для разных сценариев запуска
         */
        const val START_ACTION_TYPE = "start_action"
        const val START_ACTION_TYPE_NONE = "none" // Обычный запуск
        const val START_ACTION_TYPE_LOCALE_CHANGE = "language_change" // Смена языка

        /**
         * Возвращает Intent для обычного запуска MainActivity
         *
         * @param context Контекст для создания Intent
         * @return Intent
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        // Ключ для передачи LinkInfoModel через Intent (Deep Links)
        private const val PARAM_LINK_INFO = "link-info"

        /**
         * Запускает MainActivity для ввода имени
         *
         * @param context Контекст
         * @param hash Хеш
         */
        fun openWithEnterName(context: Context, hash: String) {
            context.startActivity(
                Intent(context, MainActivity::class.java).apply {
                    putExtra(HASH_FOR_ENTER_NAME, hash) // Передаём hash для дальнейшей обработки
                    // If an instance of MainActivity is already in the task, every activity above
                    // it is finished instead of a new copy being stacked on top of them.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // Удаляем Activity над MainActivity из стека
                }
            )
        }

        // Ключ для передачи hash
        const val HASH_FOR_ENTER_NAME = "hash"

        /**
         * Возвращает Intent с LinkInfoModel для Deep Link навигации
         *
         * @param context Контекст
         * @param linkInfo Информация о ссылке
         * @return Intent с LinkInfoModel
         */
        fun getIntent(context: Context, linkInfo: LinkInfoModel): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // The key must be the same PARAM_LINK_INFO that checkForDeepLinkStartNavigation
                // reads. The extra is ignored there when the intent also carries "start_other" set
                // to true.
                putExtra(PARAM_LINK_INFO, linkInfo) // LinkInfoModel будет проверена в checkForDeepLinkStartNavigation()
            }
        }
    }
}
