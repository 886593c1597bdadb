/*
 * Builds the photo screen's album list by querying every external image from MediaStore once, when
 * the fragment's view is created, and grouping the rows by bucket name. Each album keeps its
 * photos in query order, newest first, and uses its first photo's path as the cover. Choosing an
 * album copies its paths into the shared Share.albumPhotoPaths list and then opens
 * AlbumImagesActivity to show them.
 */
package app.gallery

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solneno.edge.screen.action.smart.panel.sidebar.R
import com.solneno.edge.screen.action.smart.panel.sidebar.common.Share
import com.solneno.edge.screen.action.smart.panel.sidebar.gallery.AlbumImagesActivity
import java.io.File

/** Gives the photo screen its album list. */
object FragmentProvider {
    @JvmStatic
    fun getFragment(): Fragment? = AlbumListFragment()
}

/**
 * The albums of the phone's images (MediaStore buckets), newest first, each with its cover and
 * count. An album hands its photo paths over in Share.albumPhotoPaths and opens AlbumImagesActivity.
 */
class AlbumListFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_album_list, container, false)
        val albums = loadAlbums()
        val list = view.findViewById<RecyclerView>(R.id.rcv_album)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = AlbumListAdapter(albums)
        view.findViewById<View>(R.id.iv_no_photo).visibility =
            if (albums.isEmpty()) View.VISIBLE else View.GONE
        return view
    }

    private fun loadAlbums(): List<Album> {
        // Insertion order is kept, so albums come out ordered by their newest photo, which is the
        // first one met for each bucket.
        val albums = LinkedHashMap<String, Album>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // use closes the cursor. A null cursor leaves the list empty, and that shows the no-photo
        // image.
        requireContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val photo = Photo()
                photo.id = cursor.getInt(0)
                // Rows without a file path are skipped entirely.
                photo.path = cursor.getString(1) ?: continue
                photo.name = File(photo.path!!).name
                // Without a bucket name the parent folder's name is used, and photos with neither
                // share one album.
                val bucket = cursor.getString(2) ?: File(photo.path!!).parentFile?.name ?: ""
                val album = albums.getOrPut(bucket) {
                    // The cover path is set only here, from the first and newest photo of that
                    // bucket.
                    Album().also { it.name = bucket; it.path = photo.path }
                }
                // The !! throws if Album's images list is null.
                album.images!!.add(photo)
                album.count++
            }
        }
        return albums.values.toList()
    }

    fun openAlbum(album: Album) {
        // The list is cleared first so no paths from a previously opened album remain.
        Share.albumPhotoPaths.clear()
        album.images!!.mapTo(Share.albumPhotoPaths) { it.path!! }
        startActivity(
            Intent(activity, AlbumImagesActivity::class.java).putExtra("album_name", album.name)
        )
    }

    inner class AlbumListAdapter(private val albums: List<Album>) :
        RecyclerView.Adapter<AlbumListAdapter.AlbumHolder>() {

        inner class AlbumHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cover: ImageView = itemView.findViewById(R.id.album_cover)
            val name: TextView = itemView.findViewById(R.id.album_name)
            val count: TextView = itemView.findViewById(R.id.album_media_count)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder =
            AlbumHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)
            )

        override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
            val album = albums[position]
            holder.name.text = album.name
            holder.count.text = album.count.toString()
            // Glide is tied to this fragment, so loads follow the fragment's lifecycle.
            Glide.with(this@AlbumListFragment).load(File(album.path!!)).into(holder.cover)
            holder.itemView.setOnClickListener { openAlbum(album) }
        }

        override fun getItemCount(): Int = albums.size
    }
}
