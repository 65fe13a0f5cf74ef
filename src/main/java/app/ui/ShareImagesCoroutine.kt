/*
 * Fills the share screen's image list with any files cached under the activity's image directory,
 * followed by three bundled drawables. It then installs an inline RecyclerView adapter on the main
 * dispatcher. The adapter loads each entry, whether File or drawable id, through Glide with a
 * centre crop and rounded corners. It attaches a click listener that receives the full list and
 * the tapped position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldetra.aiboxing.R
import com.meldetra.aiboxing.ShareActivity
import app.ui.binding.LayoutShareImageItemBinding
import app.util.dp
import app.util.glideWithActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareImagesCoroutine(
  private val activity: ShareActivity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val shareResource = arrayListOf<Any>()
    val shareDirectory = File("${activity.cacheDirPath}/image/")
    // A missing directory, or a null from listFiles, leaves only the bundled drawables.
    if (shareDirectory.exists()) {
      shareDirectory.listFiles()?.forEach { shareResource.add(it) }
    }
    // The three drawables always come after the cached files, so the list never has fewer than
    // three entries.
    shareResource.add(R.drawable.share_1)
    shareResource.add(R.drawable.share_2)
    shareResource.add(R.drawable.share_3)
    // The adapter is assigned on the main thread because it touches the activity's view binding.
    withContext(Dispatchers.Main) {
      activity.binding.imageRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
          return BindingViewHolder<LayoutShareImageItemBinding>(
            LayoutShareImageItemBinding.inflate(
              LayoutInflater.from(
                parent.context
              ), parent, false
            )
          )
        }

        override fun getItemCount(): Int {
          return shareResource.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
          (holder as BindingViewHolder<LayoutShareImageItemBinding>).binding.apply {
            glideWithActivity(activity)
              .asDrawable()
              .load(shareResource[position])
              .transform(CenterCrop(), RoundedCorners(10.dp))
              .into(imageView)
          }
          // A new listener is created on every bind and given the shared list with this position.
          holder.itemView.setOnClickListener(
            ShareImageClickListener(500L, activity, shareResource, position)
          )
        }
      }
    }
  }
}
