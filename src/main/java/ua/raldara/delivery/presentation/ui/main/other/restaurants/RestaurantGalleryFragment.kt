/*
 * Shows a pager-based gallery of one restaurant's images, passed in through navigation arguments.
 * Layout setup creates an empty adapter and styles the page indicator. It then fills the adapter
 * from the argument's image list and links the indicator to the pager. Next and previous buttons
 * move the pager one page and wrap around at either end, and close navigates back.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.RestaurantGalleryScreenBinding
import ua.raldara.delivery.presentation.adapters.RestaurantImagesAdapter
import ua.raldara.delivery.tools.setShowSideItems

class RestaurantGalleryFragment :
    BaseFragment<RestaurantGalleryScreenBinding>() {
    private val args: RestaurantGalleryFragmentArgs by navArgs()
    private lateinit var adapter: RestaurantImagesAdapter

    override fun RestaurantGalleryScreenBinding.setupLayout() { val binding = this
        // Starts empty; items arrive only after the pager has this adapter assigned below.
        adapter = RestaurantImagesAdapter(mutableListOf())

        binding.banners.setShowSideItems(0, 0)

        binding.bannersIndicator.run {
            setIndicatorDrawable(R.drawable.viewpager_indicator_normal, R.drawable.viewpager_indicator_checked)
            // One dimension value sets all four indicator sizes and, below, the gap between dots.
            resources.getDimensionPixelOffset(R.dimen.normal_10dp).also { padding ->
                setIndicatorSize(padding, padding, padding, padding)
            }
            setIndicatorGap(resources.getDimensionPixelOffset(R.dimen.normal_10dp))
        }

        binding.closeBtn.onSingleClick {
            findNavController().navigateUp()
        }

        val restaurantData = args.restaurantData

        binding.banners.adapter = adapter
        adapter.replaceItems(restaurantData.getImages())
        binding.bannersIndicator.setupWithViewPager(binding.banners)

        binding.nextBtn.onSingleClick {
            // Wraps from the last page to the first: with three images, page 2 goes to 0. The list
            // is rebuilt from the argument on each click, so its size stays the same.
            if (binding.banners.currentItem == restaurantData.getImages().size - 1) {
                binding.banners.currentItem = 0
            } else {
                binding.banners.currentItem = binding.banners.currentItem + 1
            }
        }

        binding.prevBtn.onSingleClick {
            // Mirror of the next button: page 0 jumps to the last page.
            if (binding.banners.currentItem == 0) {
                binding.banners.currentItem = restaurantData.getImages().size - 1
            } else {
                binding.banners.currentItem = binding.banners.currentItem - 1
            }
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): RestaurantGalleryScreenBinding {
        return RestaurantGalleryScreenBinding.inflate(inflater)
    }
}
