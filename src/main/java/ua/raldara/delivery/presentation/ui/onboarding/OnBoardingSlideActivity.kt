/*
 * Runs a three-page onboarding pager and, on creation, asks for notification permission if it is
 * not yet granted. setupLayout wires the pager, its indicator and the skip button. Each page
 * selection sets a new click handler on the single action button, which either moves to the next
 * page or, on the last page, ends onboarding. Ending onboarding marks the introduction as viewed,
 * opens user authorization and finishes this screen.
 */
package ua.raldara.delivery.presentation.ui.onboarding

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.android.ext.android.inject
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.extensions.isNotificationPermissionGranted
import ua.raldara.delivery.core.listeners.onPageSelected
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.databinding.OnBoardingSlideScreenBinding
import ua.raldara.delivery.presentation.adapters.OnBoardingSlideAdapter
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.delivery.tools.setShowSideItems

/** Отображение обучающих слайдов. */
class OnBoardingSlideActivity : BaseActivity<OnBoardingSlideScreenBinding>() {

/** Хранилище настроек приложеня. */
private val preferences: AppPreferences by inject()

/** Класс для временного хранения необходимых для использования констант. */
object Const {
        /** Первая страница onboarding. */
        const val ON_BOARDING_FIRST_PAGE = 0

        /** Вторая страница onboarding. */
        const val ON_BOARDING_SECOND_PAGE = 1

        /** Третья страница onboarding. */
        const val ON_BOARDING_THIRD_PAGE = 2
}

/** Наш адаптер для нашей адаптерной [ViewPager2]. */
private lateinit var adapter: OnBoardingSlideAdapter

/**
 * The launcher is registered in onCreate, before the activity starts, as the Activity Result API
 * requires. Its callback is empty, so granting or denying the permission changes nothing here.
 */
private lateinit var notificationPermissionRequestLauncher: ActivityResultLauncher<String>
override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notificationPermissionRequestLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                        // Игнорируем полученный результат, так как мы не производим
                        // никаких действий при разном результате запроса (даже не логируем)
                }

        // This call must stay after the registration above, because launching an unassigned
        // lateinit launcher throws UninitializedPropertyAccessException.
        askNotificationsPermissionIfNeeded()
}

override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): OnBoardingSlideScreenBinding {
        return OnBoardingSlideScreenBinding.inflate(inflater)
}

override fun OnBoardingSlideScreenBinding.setupLayout() {
        with(this@setupLayout) {
                btnSkip.onSingleClick {
                        skipSlides()
                }
                adapter = OnBoardingSlideAdapter().apply {
                        // Three items give three pages, whose indices 0, 1 and 2 are the positions
                        // that changeSelectedSlide compares against Const.
                        replaceItems(listOf(0, 1, 2))
                }
                slides.adapter = adapter
                slides.setShowSideItems()
                indicator.apply {
                        setIndicatorDrawable(
                                R.drawable.slide_viewpager_indicator_default,
                                R.drawable.slide_viewpager_indicator_checked
                        )
                        // One dimension value fills all four indicator size arguments and is also
                        // used as the gap between indicators.
                        with(resources.getDimensionPixelOffset(R.dimen.normal_10dp)) {
                                setIndicatorSize(this, this, this, this)
                        }
                        setIndicatorGap(resources.getDimensionPixelOffset(R.dimen.normal_10dp))
                        setupWithViewPager(slides)
                }
                // The action button gets its click handler only through this callback, and the
                // handler is set again on every page selection.
                slides.onPageSelected { index -> changeSelectedSlide(index) }
        }
}

/**
 * Изменение внешнего вида нашего экрана в зависимости от страницы/слайда, который выбрал
 * пользователь.
 *
 * @param position позиция/индекс слайда, который выбрал пользователь.
 */
private fun changeSelectedSlide(position: Int) = binding?.apply {
        // For example, position 0 sends the button to page 1 and position 1 sends it to page 2.
        // Position 2, or any other value, makes the button call skipSlides. All branches show the
        // same next label.
        when (position) {
                Const.ON_BOARDING_FIRST_PAGE -> {
                        button.text = getString(R.string.next)
                        button.onSingleClick {
                                slides.currentItem = Const.ON_BOARDING_SECOND_PAGE
                        }
                }

                Const.ON_BOARDING_SECOND_PAGE -> {
                        button.text = getString(R.string.next)
                        button.onSingleClick {
                                slides.currentItem = Const.ON_BOARDING_THIRD_PAGE
                        }
                }

                else -> {
                        button.text = getString(R.string.next)
                        button.onSingleClick {
                                skipSlides()
                        }
                }
        }
}

/** Пропуск обучающих слайдов. */
private fun skipSlides() {
        // The flag is set before authorization starts, so the introduction counts as viewed
        // whether the user skips or finishes the slides.
        preferences.isIntroductionViewed = true
        startActivity(UserAuthorizationActivity.getIntent(this))
        finish()
}

override fun onPause() {
        super.onPause()
        // Setting the flag on every pause means that backgrounding or leaving the slides also
        // marks the introduction as viewed, even if the last page was never reached.
        preferences.isIntroductionViewed = true
}

private fun askNotificationsPermissionIfNeeded() {
        if (!isNotificationPermissionGranted()) {
                notificationPermissionRequestLauncher.launch(
                        POST_NOTIFICATIONS
                )
        }
}

/**
 * getIntent returns a plain explicit intent with no flags or extras, so the caller chooses how the
 * task stack is handled.
 */
companion object {
        /**
         * Метод для получения нашего [Intent] для дальнейшего использования.
         *
         * @return наш [Intent] для использования.
         */
        fun getIntent(context: Context) = Intent(
                context,
                OnBoardingSlideActivity::class.java
        )
}
}
