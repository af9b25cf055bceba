/*
 * Opens the preview activity with pageType and filePath extras and checks which player it shows.
 * Type 3 shows the audio view and hands the path to its MediaPlayer. Type 2 shows the video view
 * with the path as its url and already playing. The zip preview activity gets the video plus a
 * list of screenshot paths. Once laid out, it has one video page playing that path and one picture
 * page listing the screenshots in order. Files come from a TemporaryFolder, and the plain
 * Application class keeps the app's own startup out of these screens.
 */
package com.solsavio.evidence.activity

import android.app.Application
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.solsavio.evidence.adapter.PicAdapter
import com.solsavio.evidence.fragment.ShowPicFragment
import com.solsavio.evidence.fragment.ShowVideoFragment
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The preview opens an audio file in the audio player, a video in the video player, and a video package in its two pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvidenceShowActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Builds and fully sets up the preview screen for one file; pageType picks the player.
     */
    private fun open(pageType: String, path: String) = Robolectric.buildActivity(
        EvidenceShowActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EvidenceShowActivity::class.java)
            .putExtra("pageType", pageType).putExtra("filePath", path)
    ).setup().get()

    @Test
    fun opensTheAudioOrVideoFile() {
        val audio = folder.newFile("录音.wav").absolutePath
        // Robolectric's MediaPlayer shadow needs media info registered for a data source before a
        // player is given it: here a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(3000, 0))
        val audioScreen = open("3", audio)
        assertEquals(View.VISIBLE, audioScreen.binding.pvAudio.visibility)
        assertEquals(View.GONE, audioScreen.binding.pvFile.visibility)
        assertEquals(DataSource.toDataSource(audio), shadowOf(audioScreen.binding.pvAudio.mediaPlayer).dataSource)

        val video = folder.newFile("录像.mp4").absolutePath
        val videoScreen = open("2", video)
        assertEquals(View.VISIBLE, videoScreen.binding.pvFile.visibility)
        assertEquals(video, videoScreen.binding.pvFile.url)
        assertTrue(videoScreen.binding.pvFile.isPlaying)

        // A video with its screenshots: the video page plays the video, the screenshot page lists the pictures
        val pictures = arrayListOf(folder.newFile("录像_00.png").absolutePath, folder.newFile("录像_01.png").absolutePath)
        val zipScreen = Robolectric.buildActivity(
            EvidenceZipShowActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EvidenceZipShowActivity::class.java)
                .putExtra("pageType", "2").putExtra("filePath", video).putExtra("filePaths", pictures)
        ).setup().get()
        // Measuring and laying out the pager makes it create its pages, so their fragments can be
        // found in the fragment manager.
        zipScreen.binding.vpContent.measure(0, 0)
        zipScreen.binding.vpContent.layout(0, 0, 1000, 1000)
        val pages = zipScreen.supportFragmentManager.fragments
        assertEquals(video, (pages.filterIsInstance<ShowVideoFragment>().single().binding.pvFile.url))
        // The adapter's items are compared with the very list passed in, so both paths and their
        // order must match.
        assertEquals(pictures, pages.filterIsInstance<ShowPicFragment>().single().binding.xrvOnline.adapter.let { (it as PicAdapter).items() })
    }
}
