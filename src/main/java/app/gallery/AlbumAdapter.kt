/*
 * Shows one grid cell per image file path and loads each image from disk as a bitmap with Glide. A
 * load listener switches each cell between a spinner, the loaded image and a fallback image view.
 * The click handler reads that fallback view's visibility to decide what to do. If the load
 * succeeded, it stores the path in Share.cropUri and opens CropActivity. If the load failed, it
 * shows an error dialog instead.
 */
package app.gallery

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import prefs.SettingsStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import com.solneno.edge.screen.action.smart.panel.sidebar.gallery.CropActivity
import java.io.File

class AlbumAdapter(val activity: Activity, albumPaths: ArrayList<String>) :
    RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {
    /**
     * Backing list for every position lookup; init assigns the constructor's list here.
     */
    var paths: List<String> = ArrayList()

    fun onImageClick(holder: AlbumViewHolder, adapter: AlbumAdapter, button: View?) {
        // onResourceReady sets currentImage to GONE and onLoadFailed sets it to VISIBLE, so a
        // loaded image goes to cropping and a failed one gets the dialog.
        if (holder.currentImage.visibility == View.GONE) {

            Toast.makeText(adapter.activity, adapter.paths[holder.adapterPosition], Toast.LENGTH_SHORT)
                .show()
            val cropActivityIntent = Intent(adapter.activity, CropActivity::class.java)
            // Share.cropUri must be set before startActivity so the crop screen can read the
            // chosen file; adapterPosition gives the cell's position at click time.
            Share.cropUri = Uri.parse("file:///" + adapter.paths[holder.adapterPosition])
            adapter.activity.startActivity(cropActivityIntent)
        } else {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(adapter.activity, R.style.AppCompatAlertDialogStyle)
            builder.setTitle("Failed")
            builder.setMessage("This image is corrupted. please select another image")
            // With setCancelable(false), this OK button is the only way to close the dialog.
            builder.setPositiveButton("OK", DialogInterface.OnClickListener { di, i ->
                this.dismissDialog(
                    di,
                    i
                )
            })
            builder.setCancelable(false)
            builder.show()
        }
    }

    fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Updates the holder's views directly; both callbacks return true, so Glide leaves the target
     * alone.
     */
    private class BitmapLoadListener internal constructor(private val holder: AlbumViewHolder) :
        RequestListener<Bitmap> {
        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            holder.progressBar.visibility = View.GONE
            holder.albumImage.visibility = View.GONE
            holder.currentImage.visibility = View.VISIBLE
            // Marks the cell's view as failed.
            holder.itemView.tag = "failed"


            // Returning true tells Glide the failure is handled, so it does not apply the error
            // drawable to the target.
            return true
        }

        override fun onResourceReady(
            resource: Bitmap?,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            holder.progressBar.visibility = View.GONE
            holder.currentImage.visibility = View.GONE
            holder.albumImage.visibility = View.VISIBLE
            // Returning true below stops Glide from setting the bitmap itself, so it is set here
            // by hand.
            holder.albumImage.setImageBitmap(resource)

            return true
        }
    }

    inner class AlbumViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var albumName: TextView = itemView.findViewById(R.id.tv_album_name)
        var albumImage: ImageView = itemView.findViewById(R.id.iv_album_image)
        var currentImage: ImageView = itemView.findViewById(R.id.iv_currpt_image)
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    }

    init {
        paths = albumPaths
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_phone_photo, parent, false)
        return AlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // The name label stays hidden, and the spinner shows until one of the listener callbacks
        // hides it.
        holder.albumName.visibility = View.GONE
        holder.progressBar.visibility = View.VISIBLE
        // With no disk cache and memory cache skipped, every bind decodes the file again; a new
        // listener is bound to this holder each time.
        Glide.with(activity)
            .asBitmap()
            .load(File(paths[holder.adapterPosition]))
            .error(R.drawable.logo_img)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .listener(BitmapLoadListener(holder))
            .into(holder.albumImage)
        // The cell is a third of the stored screen height, e.g. 1920 gives 640 pixels.
        holder.albumImage.layoutParams.height =
            SettingsStore.getInt(activity, "screen_height") / 3
        // The listener is replaced on each bind, so a recycled holder never keeps a stale handler.
        holder.itemView.setOnClickListener { button ->
            onImageClick(
                holder,
                this,
                button
            )
        }
    }

    /**
     * One cell per path.
     */
    override fun getItemCount(): Int {
        return paths.size
    }
}
