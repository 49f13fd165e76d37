/*
 * Drives the whole match path. A synthetic tone goes through ACRCloudUniversalEngine.identify into
 * AcrRecognizeManager.onResult, and a callback added to ACRMetadataService waits for the song's
 * title. The stored SongMetadata row is then read back from the database to check which art,
 * preview and store fields enrichment filled. Web lookups go to the base URL from
 * WebStandInStarter, and one test points MusicEndpoint's base property at an address where
 * requests fail. The remaining tests pin the equality of SongMetadata and of parsed
 * PreviewResponse values, and how the preview link is picked out of page HTML.
 */
package acr.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.acrcloud.rec.engine.ACRCloudUniversalEngine;
import com.draritix.tiktok.tikmatch.db.AppDataBase;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.Reference;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import acr.client.AcrResult;
import app.preferences.tasks.FileCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import music.MusicEndpoint;
import music.api.PreviewResponses;
import music.api.PreviewUrlExtractor;
import song.recognition.AcrRecognizeManager;
import song.storage.SongMetadata;
import webstandin.WebStandInStarter;

/** After a match, the song is enriched from the web services (their stand-in) and saved; the callbacks hear. */
@RunWith(RobolectricTestRunner.class)
public class MetadataEnrichmentTest {
    /**
     * Each media URL asserted below is this base followed by a host-named path.
     */
    private final String web = WebStandInStarter.startForTests().getBase();

    @Test
    public void matchWithoutSpotifyOrDeezerArtIsEnrichedFromItunes() throws Exception {
        // "Northbound": its Spotify page has a preview but no album art, Deezer lacks it: iTunes gives the rest.
        SongMetadata saved = match(784, "Northbound");
        assertEquals("Northbound", saved.getTitle());
        assertEquals(web + "/p.scdn.co/mp3-preview/stub00784", saved.getSpotifyPreview());
        assertEquals("1700000784", saved.getItunesId());
        assertEquals(web + "/is1-ssl.mzstatic.com/image/thumb/stub00784/600x600bb.png", saved.getArtUrl());
        assertEquals(web + "/is1-ssl.mzstatic.com/image/thumb/stub00784/200x200bb.png", saved.getArtThumbUrl());
        String preview = web + "/audio-ssl.itunes.apple.com/itunes-assets/AudioPreview/stub00784.wav";
        assertEquals(preview, saved.getItunesPreview());
        // The store link is compared as a fixed string; unlike the media URLs it does not sit
        // under the test base.
        assertEquals("https://music.apple.com/us/album/open-roads/1690000784?i=1700000784&uo=4", saved.getItunesOpenUrl());
        // The preview reaches FileCache apart from the saved row, so the test polls every 20 ms
        // for up to 10 s, keyed by the iTunes track id, before the final check.
        long until = System.currentTimeMillis() + 10_000;
        while (!preview.equals(FileCache.getCached("it-preview-1700000784")) && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        assertEquals(preview, FileCache.getCached("it-preview-1700000784"));
    }

    @Test
    public void spotifyPageArtEndsTheQueryAndDeezerAnswersWhenSpotifyHasNoPage() throws Exception {
        SongMetadata spotify = match(440, "Morning Tone");
        assertEquals(web + "/i.scdn.co/image/stub00440/640x640.png", spotify.getArtUrl());
        assertEquals(web + "/i.scdn.co/image/stub00440/300x300.png", spotify.getArtThumbUrl());
        assertEquals(web + "/p.scdn.co/mp3-preview/stub00440", spotify.getSpotifyPreview());
        // Once the Spotify page gives art, no iTunes lookup follows, so the iTunes id stays null.
        assertNull(spotify.getItunesId());

        // "Paper Harbor": Spotify answers 404 for its id.
        SongMetadata deezer = match(587, "Paper Harbor");
        // With no Spotify page, the Deezer cover supplies the art at 1000x1000 and the thumbnail
        // at 250x250.
        assertEquals(web + "/e-cdns-images.dzcdn.net/images/cover/stub00587/1000x1000.png", deezer.getArtUrl());
        assertEquals(web + "/e-cdns-images.dzcdn.net/images/cover/stub00587/250x250.png", deezer.getArtThumbUrl());
        assertEquals(web + "/cdns-preview-d.dzcdn.net/stream/stub00587.wav", deezer.getDeezerPreview());
        assertNull(deezer.getSpotifyPreview());
        // Deezer art ends the query too, so iTunes is not consulted here either.
        assertNull(deezer.getItunesId());
    }

    @Test
    public void failedRequestsLeaveTheSongAsItWas() throws Exception {
        // Port 1 on loopback makes every enrichment request fail; the finally block calls
        // startForTests again before other tests run.
        System.setProperty(MusicEndpoint.BASE_PROPERTY, "http://127.0.0.1:1");
        try {
            SongMetadata saved = match(1047, "Glass Garden (Live)");
            assertEquals("Glass Garden (Live)", saved.getTitle());
            assertNull(saved.getArtUrl());
            assertNull(saved.getArtThumbUrl());
            assertNull(saved.getSpotifyPreview());
            assertNull(saved.getDeezerPreview());
            assertNull(saved.getItunesId());
        } finally {
            WebStandInStarter.startForTests();
        }
    }

    @Test
    public void recordsThatCompareEqualHashAlikeWithFieldsMissing() {
        SongMetadata first = new SongMetadata(7, "Morning Tone", "Lena Hart", "First Light", null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 1000, 1000);
        SongMetadata second = new SongMetadata(7, "Morning Tone", "Lena Hart", "First Light (Deluxe)", null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, 1000, 1000);
        // The two records differ only in album, so these checks require SongMetadata equals and
        // hashCode to ignore that field while every optional field is null.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());

        // A Deezer album that gives only some of its covers.
        PreviewResponses.PreviewResponse deezer = new Gson().fromJson("{\"album\":{\"cover_medium\":\"m\"}}",
                PreviewResponses.PreviewResponse.class);
        PreviewResponses.PreviewResponse same = new Gson().fromJson("{\"album\":{\"cover_medium\":\"m\"}}",
                PreviewResponses.PreviewResponse.class);
        // Both parses lack the same covers, and equals and hashCode must still agree on such
        // partial responses.
        assertEquals(deezer, same);
        assertEquals(deezer.hashCode(), same.hashCode());
    }

    @Test
    public void aPagesPreviewLinkIsFoundAfterItsOtherLinks() {
        String page = "<img src=\"https://i.scdn.co/image/ab67616d\"><audio src=\"https://p.scdn.co/mp3-preview/3eb16018\">";
        // The image link comes first in the page, so the extractor must pass over it and return
        // the mp3-preview link.
        assertEquals("https://p.scdn.co/mp3-preview/3eb16018", new PreviewUrlExtractor().findPreviewUrl(page));
    }

    /**
     * The recognition SDK reports a match of the catalog song with this tone; returns the row once callbacks hear of
     * that song (queries of earlier matches may still be telling theirs).
     */
    private static SongMetadata match(double hz, String title) throws Exception {
        // Written on the callback's thread and read by the polling loop below; the AtomicReference
        // makes that hand-over visible across threads.
        AtomicReference<SongMetadata> told = new AtomicReference<>();
        Function1<SongMetadata, Unit> callback = song -> {
            if (title.equals(song.getTitle())) {
                told.set(song);
            }
            return Unit.INSTANCE;
        };
        ACRMetadataService.INSTANCE.addQueryCallback(callback);
        // Four seconds at 8000 samples per second gives 32000 samples.
        short[] tone = new short[8000 * 4];
        for (int i = 0; i < tone.length; i++) {
            // An amplitude of 10000 stays inside the short range of ±32767, so the cast never
            // wraps.
            tone[i] = (short) (10000 * Math.sin(2 * Math.PI * hz * i / 8000));
        }
        AcrRecognizeManager.INSTANCE.onResult(new AcrResult(ACRCloudUniversalEngine.identify(tone, tone.length, 8000)));
        // Polls for up to 20 s and idles the main looper on each pass so work posted there runs;
        // on timeout the assertion below fails.
        long until = System.currentTimeMillis() + 20_000;
        while (told.get() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The service holds callbacks weakly.
        Reference.reachabilityFence(callback);
        // After this check the row is fetched by the reported song id, so the assertions see what
        // was stored rather than the object the callback got.
        assertTrue("callback told", told.get() != null);
        // Room refuses the main thread.
        return Executors.newSingleThreadExecutor()
                .submit(() -> AppDataBase.Companion.getInstance().songMetadataDao().getById(told.get().getSongId())).get();
    }
}
