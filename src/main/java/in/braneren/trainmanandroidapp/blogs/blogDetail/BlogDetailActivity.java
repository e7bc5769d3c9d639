/*
 * Shows one blog post. onCreate reads the slug from the launching intent, loadBlog fetches the
 * post through BlogDetailLoader, and bindBlog fills the header views. addContentBlocks then turns
 * each entry of the post's content array into a styled text view, a tappable image or an ad slot.
 * Two banner or two native ads are requested up front, chosen by a remote config value, and each
 * ad callback rebuilds the content when its second ad arrives so the ad slots fill in. Facebook
 * login, like and share go through a CallbackManager that onActivityResult must feed, and the
 * blogModel field gates sharing, rebuilding and the loader callbacks.
 */
package in.braneren.trainmanandroidapp.blogs.blogDetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ads2.NativeAdViewBinder;

import app.blogdetail.BlogDetailLoader;
import app.support.RemoteConfigStore;
import app.support.ImageUtil;
import app.support.InterstitialAdManager;
import app.support.LoaderView;
import app.support.RemoteFlags;
import app.support.ToastHelper;
import app.support.UserDataSync;
import app.support.UserProfilePrefs;

import fare.JsonArrayWrapper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogModelObject;
import in.braneren.trainmanandroidapp.images.ViewImageOnlyActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.XMLReader;

import androidx.core.content.res.ResourcesCompat;

public class BlogDetailActivity
        extends BaseActivityBraneren
        implements View.OnClickListener {

    /**
     * Null until the first successful load. onClick, both ad callbacks and the loader callbacks
     * check it, and the loader compares its slug to tell a first result from a later one.
     */
    BlogModelObject blogModel;

    /**
     * Index into the ad lists used by the last ad slot. showNextAdView advances it before use, so
     * from the starting 0 it cycles 1, 0, 1, 0, and it is not reset when the content is rebuilt.
     */
    int adIndex = 0;
    /**
     * Filled by the ad load callbacks in the order the ads arrive, not the order they were
     * requested; never created when ads are blocked.
     */
    ArrayList<AdView> bannerAdViews;
    ArrayList<LinearLayout> nativeAdLayouts;

    //Flag to include all type of ads, native or banner, depending on remote config fetch
    private boolean useNativeAds = false;

    /**
     * Appends one ad view at an AD marker. Nothing is added when the RemoteFlags switch is off,
     * for banners as well as native ads, or when the chosen list has no entry at that index yet;
     * e.g. with one banner loaded (size 1), index 1 is skipped and index 0 is shown.
     */
    private void showNextAdView() {
        if(!RemoteFlags.getNativeAdsBlogs())
            return;
        // Advance first, then wrap: 0 becomes 1, and 1 becomes 2, which wraps to 0.
        ++adIndex;
        if(adIndex > 1)
            adIndex=0;
        if(useNativeAds) {
            if (nativeAdLayouts.size() > adIndex) {
                contentContainer.addView(nativeAdLayouts.get(adIndex));
            }
        } else {
            if (bannerAdViews.size() > adIndex) {
                contentContainer.addView(bannerAdViews.get(adIndex));
            }
        }
    }

    /**
     * Inflates an ImageView for one image tag, loads a low-res variant of its source through
     * Glide, and on tap saves the shown bitmap locally and opens it in the full-screen viewer.
     */
    private void addImageBlock(String img) {
        ImageView imageViewBlogDetail = (ImageView) LayoutInflater.from(this).
                inflate(R.layout.layout_imageview_blog_detail, null, false);
        if(imageViewBlogDetail == null)
            return;


        // Cuts the tag so it starts at src=". A tag without it makes indexOf return -1 and
        // substring throw; that escapes this method and is swallowed by addContentBlocks, so the
        // item is dropped.
        img = img.substring(img.indexOf("src=\""));
        // Skips the five characters of src=", ends at the first quote followed by a space, and
        // prefixes the site host; e.g. <img src="/up/a.jpg" alt="x"> yields /up/a.jpg. A src value
        // directly followed by "> has no quote-space pair and throws as above.
        img = "https://www.railblog.example" + img.substring(5, img.indexOf("\" "));
        // A one-element array so the click listener below can read the URL after the low-res
        // rewrite, since captured locals must stay effectively final.
        final String[] imageUrl = {img};
        try
        {
            // GIF and JPG names both become their -low-res variant. replace rewrites every
            // occurrence, and names with neither extension load unchanged.
            if (imageUrl[0].contains(".gif")) {
                imageUrl[0] = imageUrl[0].replace(".gif","-low-res.gif");
                Glide.with(this)
                        .load(imageUrl[0])
                        .fitCenter()
                        .into(imageViewBlogDetail);
            }
            else {
                imageUrl[0] = imageUrl[0].replace(".jpg","-low-res.jpg");
                Glide.with(this)
                        .load(imageUrl[0])
                        .fitCenter()
                        .listener(new RequestListener<Drawable>() {
                            // Returning false lets Glide carry on with its normal failure
                            // handling.
                            @Override
                            public boolean onLoadFailed(GlideException e,
                                                        Object model,
                                                        Target<Drawable>
                                                                target,
                                                        boolean isFirstResource) {
                                return false;
                            }

                            // Returning false lets Glide put the drawable into the view itself.
                            @Override
                            public boolean onResourceReady(Drawable resource,
                                                           Object model,
                                                           Target<Drawable>
                                                                   target,
                                                           DataSource
                                                                   dataSource,
                                                           boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(imageViewBlogDetail);
            }
        }
        catch(Exception e) {
            //silent
        }
        imageViewBlogDetail.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable mainImageDrawable = imageViewBlogDetail.getDrawable();
                        // Only still images that have finished loading can be opened
                        if (!(mainImageDrawable instanceof BitmapDrawable))
                            return;
                        Bitmap mainImageBitmap =
                                ((BitmapDrawable)mainImageDrawable).getBitmap();
                        if( mainImageBitmap != null) {
                            // The saved copy is named after the last path segment of the low-res
                            // URL, e.g. a-low-res.jpg.
                            Uri uri = Uri.parse(imageUrl[0]);
                            ImageUtil.Companion.saveImageInternally(mainImageBitmap, uri.getLastPathSegment(), new ImageUtil.ImageSaveListener() {
                                @Override
                                public ContextWrapper getContextWrapper() {
                                    return BlogDetailActivity.this;
                                }

                                // A failed save does nothing and shows no message.
                                @Override
                                public void onSaveFailed() {

                                }

                                @Override
                                public void onSaveSucceeded(Uri imageUri) {
                                    // Opens the viewer on the locally saved copy, not on the
                                    // remote URL.
                                    ViewImageOnlyActivity.Companion.launch(imageUri, BlogDetailActivity.this);
                                }
                            });
                        }
                    }
                });
        // Added to the container at call time, so blocks appear in content-array order.
        contentContainer.addView(imageViewBlogDetail);
    }

    /**
     * Renders one HTML fragment into an inflated TextView with the Poppins font.
     * LinkMovementMethod makes its links tappable, and list tags that the framework leaves alone
     * are formatted by BlogHtmlTagHandler.
     */
    private void addTextBlock(String content) {
        TextView txtBlogDetail = (TextView) LayoutInflater.
                from(this).
                inflate(R.layout.layout_textview_blog_detail, null , false);
        if(txtBlogDetail == null)
            return;
        Typeface typefacePoppinsRegular =
                ResourcesCompat.getFont (this, R.font.poppins_regular);
        txtBlogDetail.setTypeface(typefacePoppinsRegular);
        Spanned html;
        //noinspection deprecation
        html = Html.fromHtml(content, null, new BlogHtmlTagHandler());
        txtBlogDetail.setText(html);
        txtBlogDetail.setMovementMethod(LinkMovementMethod.getInstance());
        contentContainer.addView(txtBlogDetail);
    }

    /**
     * Html.fromHtml calls this only for tags it does not handle itself. A closing ul adds a line
     * break after the list, and each opening li starts a new line with a tab and a bullet, so
     * <ul><li>A</li><li>B</li></ul> shows as two bulleted lines.
     */
    private class BlogHtmlTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            if (tag.equals("ul") && !opening) output.append("\n");
            if (tag.equals("li") && opening) output.append("\n\t\u2022 ");
            if(tag.equals("p")) output.append("");
        }
    }

    /**
     * Starts a Facebook login so the reader can like or share, and rebinds the page once it
     * succeeds.
     */
    private void loginWithFacebook() {

        // An existing token means bindBlog already set up the like button, so there is nothing to
        // do.
        if(AccessToken.getCurrentAccessToken() != null) {
            return;
        }

        showProgress();
        // This callback fires only when onActivityResult forwards the login result through
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        fetchFacebookUserInfo();
                        // Rebinding with a token present hides the login container, points the
                        // like button at the post page and rebuilds the content blocks.
                        bindBlog(blogModel);
                        hideProgress();
                    }
                    @Override
                    public void onCancel() {
                        showToast("You cannot Like/Share without permission");
                        hideProgress();
                    }
                    @Override
                    public void onError(FacebookException exception) {
                        showToast("Error Authenticating. Please try again");
                    }
                });
        LoginManager.getInstance().logInWithReadPermissions
                (this, Arrays.asList("email,public_profile,user_birthday"));
    }

    /**
     * Fetches the post for the slug while the loader overlay is shown; the first matching result
     * binds the page and later results only update the view count.
     */
    private void loadBlog(final String slug) {
        if(slug == null)
            return;

        // Asks InterstitialAdManager to preload an ad alongside the fetch.
        InterstitialAdManager.preloadAd(this);
        showProgress();
        BlogDetailLoader blogDetailLoader =
                new BlogDetailLoader(this, slug) {
            @Override
            public void onLoadFailed(Exception error) {
                // A failure closes the screen only while no post with this slug is bound; once the
                // post is shown, later failures are ignored.
                if (blogModel == null ||
                        blogModel.blog.slug.equalsIgnoreCase(slug) == false) {
                    hideProgress();
                    Toast.makeText(BlogDetailActivity.this,
                            "Error loading blog.",
                            Toast.LENGTH_LONG).show();
                    BlogDetailActivity.this.finish();
                    return;
                }
            }
            @Override
            public void onBlogLoaded(BlogModelObject loadedBlog) {
                // The first result for this slug binds the whole page. The check uses
                // equalsIgnoreCase, so slugs that differ only in case count as the same post.
                if (blogModel == null ||
                        blogModel.blog.slug.equalsIgnoreCase(slug) == false) {
                    blogModel = loadedBlog;
                    bindBlog(loadedBlog);
                    hideProgress();
                    BlogDetailLoader.loadBlog(slug);
                } else {
                    // A repeat result for the slug already bound only refreshes the view count and
                    // leaves the content as it is.
                    viewsTextView.setText(loadedBlog.views + " views");
                }
            }
        };
        blogDetailLoader.fetchBlogDetail();
    }

    /**
     * Requests the logged-in user's Facebook profile, stores it through UserProfilePrefs and then
     * calls UserDataSync.
     */
    private void fetchFacebookUserInfo() {

        if(AccessToken.getCurrentAccessToken() == null)
            return;

        GraphRequest request =
                GraphRequest.newMeRequest(
                        AccessToken.getCurrentAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object,
                                                    GraphResponse response) {
                                Log.v("LoginActivity", response.toString());
                                try {
                                    // email and birthday fall back to empty strings when the
                                    // account does not share them. name, id and gender are
                                    // required: if one is missing, getString throws JSONException,
                                    // which is swallowed, so nothing is saved or sent.
                                    String email = "";
                                    if (object.has("email"))
                                        email = object.getString("email");

                                    String birthday = "";
                                    if (object.has("birthday"))
                                        birthday = object.getString("birthday");

                                    String localUserName =
                                            object.getString("name");
                                    String localFBUserId =
                                            object.getString("id");
                                    String gender = object.getString("gender");

                                    UserProfilePrefs.saveProfileWithGender(
                                            localUserName,
                                            birthday,
                                            email,
                                            localFBUserId,
                                            gender
                                    );
                                    // Reached only after the profile is saved, since any JSON
                                    // failure above skips it.
                                    UserDataSync.sendUserData(null);
                                } catch (JSONException e) {
                                    // silent
                                }
                            }
                        });
        Bundle parameters = new Bundle();
        // The Graph API returns only the fields asked for, so this list must include every key
        // read in the callback.
        parameters.putString("fields", "id,name,email,gender,birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }
    /**
     * Fills the title, view count, publish date and header image, sets up the like or login
     * behaviour, and renders the content blocks.
     */
    private void bindBlog(BlogModelObject blogObject) {
        titleTextView.setText(blogObject.blog.title);
        viewsTextView.setText(blogObject.blog.views + " views");
        try {
            // If createdOn cannot be parsed, the date line is left blank and the bind carries on.
            Calendar datePublished =
                    BlogModelObject.toCalendar(blogObject.blog.createdOn);
            Date publishedOn = datePublished.getTime();
            datePublishedTextView.setText("Published on " +
                    BranerenUtils.formatDate(publishedOn));
        } catch (ParseException e) {
            datePublishedTextView.setText("");
        }
        try
        {
            Glide.with(this).load(blogObject.getFullHeaderImageURL())
                    .into(mainImage);
        }
        catch (Exception e) {
            //silent
        }
        // With a token, the login container is hidden and the like button targets the post's page
        // URL as an Open Graph object; without one, tapping the container starts the Facebook
        // login.
        if(AccessToken.getCurrentAccessToken() != null) {
            this.facebookLikeShareContainer.setVisibility(View.GONE);
            facebookLikeButton.setObjectIdAndType(
                    blogObject.getFullPageURL(),
                    LikeView.ObjectType.OPEN_GRAPH);
        }
        else {
            this.facebookLikeShareContainer.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loginWithFacebook();
                        }
                    });
        }
        // Content is rendered last. Ad slots use whatever ads have loaded so far, and the ad
        // callbacks rebuild the content later.
        addContentBlocks(blogObject.blog.contentArray);
    }

    /**
     * Builds a full-width banner for one ad unit and starts its load; the banner reaches the page
     * only through bannerAdViews.
     */
    private AdView createBannerAd(String adUnitId) {
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.y8gHik9grzakt3PHzDLq);
        adView.setAdUnitId(adUnitId);
        LinearLayout.LayoutParams adViewLLParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // A bottom margin of 0 dp converted to pixels, so 0 px; changing the dp value here changes
        // the gap below each banner.
        int paddingBottomDp = 0;
        paddingBottomDp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                paddingBottomDp,
                getResources().getDisplayMetrics()
        );
        adViewLLParams.setMargins(0, 0, 0, paddingBottomDp);
        adView.setLayoutParams(adViewLLParams);
        AdRequest.Builder adLoaderBuilder =
                new AdRequest.Builder();

        // The f override appends this banner to bannerAdViews, so list order follows callback
        // order. When the second entry lands and a post is bound, the content is rebuilt so AD
        // markers can show banners.
        AdListener adListener = new AdListener(){
            @Override
            public void f() {
                super.f();
                bannerAdViews.add(adView);
                if(bannerAdViews.size() > 1) {
                    if(blogModel != null) {
                        addContentBlocks(blogModel.blog.contentArray);
                    }
                }
            }

            @Override
            public void i() {
                // The i override logs the BLOGS_AD_OPENED event before calling the superclass.
                BranerenUtils.logEventWithContext("BLOGS_AD_OPENED", BlogDetailActivity.this);
                super.i();
            }
        };
        adView.setAdListener(adListener);
        adView.loadAd
                (adLoaderBuilder.build());
        return adView;
    }
    /**
     * Type codes returned by getContentType and compared with == in addContentBlocks.
     */
    private static int TEXT = 0;
    private static int IMAGE = 1;
    private static int AD = 2;

    /**
     * Checks for the admob-ads marker first, so an image tag containing it still counts as AD.
     * Only a string that begins with <img is an image; "<p><img ...>" counts as text.
     */
    private int getContentType(String _content) {
        if(_content.contains("admob-ads"))
        {
            return AD;
        }
        else if(_content.indexOf("<img") == 0)
        {
            return IMAGE;
        }
        else
        {
            //TEXT
            return TEXT;
        }
    }

    /**
     * Created in onCreate and shared by the login callback and onActivityResult, so it must exist
     * before any activity result arrives.
     */
    CallbackManager callbackManager;

    //Setup Ads variables
    private void loadAds() {
        // When ads are blocked, neither list is created and no ads are requested.
        boolean blockAd = RemoteConfigStore.isNeedToBlockAd();
        if(blockAd == true)
            return;

        // Two requests of the chosen kind, one per ad unit id, matching the two indexes that
        // showNextAdView alternates between.
        if(useNativeAds == true) {
            nativeAdLayouts = new ArrayList<>();
            String adUnitId = "YOUR_NATIVE_AD_UNIT_ID_1";
            createNativeAd(adUnitId);
            adUnitId = "YOUR_NATIVE_AD_UNIT_ID_2";
            createNativeAd(adUnitId);
        } else {
            bannerAdViews = new ArrayList<>();
            String adUnitId;
            List<String> adUnits = new ArrayList<>();
            adUnits.add("YOUR_BANNER_AD_UNIT_ID_1");
            adUnits.add("YOUR_BANNER_AD_UNIT_ID_2");
            adUnitId = adUnits.get(0);
            createBannerAd(adUnitId);
            adUnitId = adUnits.get(1);
            createBannerAd(adUnitId);
        }
    }

    //Life cycle and other inherited methods

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook login and share dialogs report back through this result, so forwarding it is
        // what triggers the FacebookCallback registered in loginWithFacebook.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.fbShareLinearLaout) {
            // Both share targets need the post's page URL, so taps before the first load do
            // nothing.
            if(blogModel == null)
                return;
            ShareLinkContent content =
                    new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(blogModel.getFullPageURL()))
                            .build();
            ShareDialog.show(this, content);
        } else if (id == R.id.whatsappShareLinearLaout) {
            if(blogModel == null)
                return;
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Restricting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is absent, and the catch turns that into a
            // toast.
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, blogModel.getFullPageURL());
            try {
                startActivity(intent);
            }
            catch (ActivityNotFoundException exp) {
                ToastHelper.showToastOnClick("Whatsapp is not installed on your device",null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inflate the layout
        LayoutInflater mInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView =
                mInflater.inflate(R.layout.activity_blog_detail, null, false);
        // The screen's layout is added into the base activity's container instead of being set as
        // the content view.
        baseBranerenActivityMainLayoutContainer.addView(contentView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        callbackManager = CallbackManager.Factory.create();


        String res = FirebaseRemoteConfig.getInstance().getString
                ("blogs_page_ad_type");
        // Any value other than native, ignoring case, selects banners.
        useNativeAds = res.equalsIgnoreCase("native");

        // Ads are requested before the views are found. Their callbacks touch contentContainer
        // only once a post is bound, and binding happens only after findViews.
        loadAds();
        // Must run before loadBlog, which uses progressHelper and the header views.
        findViews();
        if(getIntent() != null) {
            // A null slug makes loadBlog return at once, leaving the page unfilled.
            String slug =
                    getIntent().getExtras().getString("slugBlogDetail");
            loadBlog(slug);
            BranerenUtils.logFirebaseEvent("blog_detail_search", slug, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a screen view on every resume, not only on first creation.
        sendAnalyticsData();
    }

    LinearLayout contentContainer, commentsContainer,
            facebookLikeShareContainer,suggestionBlogsContainer;
    ScrollView mainScrollView;
    TextView titleTextView,viewsTextView,datePublishedTextView;
    ImageView mainImage;
    LinearLayout fbShareLayout,whatsappShareLayout;
    com.facebook.share.widget.LikeView facebookLikeButton;

    LoaderView progressHelper;
    View loadingView;

    /**
     * Looks up every view used by the activity, wires the two share buttons to onClick, styles the
     * title and like button, and builds the loader helper.
     */
    private void findViews() {
        contentContainer =
                (LinearLayout) findViewById
                        (R.id.contentContainerBlogDetail);
        commentsContainer =
                (LinearLayout) findViewById
                        (R.id.commentsContainer);
        facebookLikeShareContainer = (LinearLayout) findViewById
                (R.id.facebookLikeShareContainer);
        suggestionBlogsContainer = (LinearLayout) findViewById
                (R.id.suggestionBlogsContainer);

        fbShareLayout = (LinearLayout) findViewById(R.id.fbShareLinearLaout);
        whatsappShareLayout = (LinearLayout) findViewById(R.id.whatsappShareLinearLaout);

        fbShareLayout.setOnClickListener(this);
        whatsappShareLayout.setOnClickListener(this);



        loadingView = findViewById(R.id.loadingView);

        mainScrollView = (ScrollView) findViewById(R.id.blogDetailMainScrollView);

        titleTextView = (TextView) findViewById(R.id.blogDetailTitleTextView);

        Typeface typefacePoppinsRegular =
                ResourcesCompat.getFont (this, R.font.poppins_regular);
        titleTextView.setTypeface(typefacePoppinsRegular);

        mainImage = (ImageView) findViewById(R.id.blogDetailMainImage);
        facebookLikeButton = (LikeView) findViewById(R.id.facebookLikeButtonBlogDetail);
        facebookLikeButton.setLikeViewStyle(LikeView.Style.STANDARD);
        facebookLikeButton.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
        datePublishedTextView = (TextView) findViewById(R.id.blogDetailDatePublishedTextView);
        viewsTextView = (TextView) findViewById(R.id.blogDetailViewsTextView);
        // The loader helper wraps loadingView; showProgress and hideProgress depend on it.
        progressHelper = new LoaderView(loadingView,false);
    }

    /**
     * Requests one native ad for the unit. When it loads, the ad is bound and wrapped in a
     * clickable vertical layout that is appended to nativeAdLayouts.
     */
    private void createNativeAd(String adUnitId) {
        AdLoader.Builder adLoaderBuilder =
                new AdLoader.Builder(this, adUnitId).forNativeAd
                        (new NativeAd.OnNativeAdLoadedListener() {
                            @Override public void onNativeAdLoaded(NativeAd nativeAd) {
                                NativeAdViewBinder adBinder =
                                        new NativeAdViewBinder(getApplicationContext());
                                adBinder.bindAd(nativeAd);
                                LinearLayout  nativeAdLayout =
                                        new LinearLayout(getApplicationContext());
                                nativeAdLayout.setVisibility(View.GONE);
                                nativeAdLayout.setClickable(true);
                                nativeAdLayout.setFocusable(true);
                                // Get the attribute for selectable item background
                                int[] attrs =
                                        new int[]{android.R.attr.selectableItemBackground};
                                TypedArray typedArray =
                                        obtainStyledAttributes(attrs);
                                Drawable backgroundDrawable =
                                        typedArray.getDrawable(0);
                                // The TypedArray is recycled as soon as the drawable has been
                                // read.
                                typedArray.recycle();

                                // Set the background drawable
                                nativeAdLayout.setBackground(backgroundDrawable);
                                LinearLayout.LayoutParams adViewLLParams =
                                        new LinearLayout.LayoutParams
                                        (LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT);
                                // setMargins takes pixels, so this is 10 px on each side whatever
                                // the screen density.
                                adViewLLParams.setMargins(10,10,10,10);
                                nativeAdLayout.setLayoutParams(adViewLLParams);
                                nativeAdLayout.setOrientation
                                        (LinearLayout.VERTICAL);
                                nativeAdLayout.setVisibility
                                        (View.VISIBLE);
                                nativeAdLayout.removeAllViews();
                                nativeAdLayout.addView(adBinder.adView);
                                // As on the banner path, the second arrival rebuilds the content
                                // when a post is bound.
                                nativeAdLayouts.add(nativeAdLayout);
                                if(nativeAdLayouts.size() > 1) {
                                    if(blogModel != null) {
                                        addContentBlocks(blogModel.blog.contentArray);
                                    }
                                }
                            }
                        });
        com.google.android.gms.ads.AdListener adListener =
                new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed native load is only passed to the superclass, so that slot
                        // stays empty.
                        super.onAdFailedToLoad(loadAdError);
                    }
                    @Override
                    public void i() {
                        // The i override logs BLOGS_AD_OPENED and, unlike the banner listener,
                        // does not call the superclass.
                        BranerenUtils.logEventWithContext("BLOGS_AD_OPENED", BlogDetailActivity.this);
                    }
                };
        // Native ad options are the builder defaults.
        adLoaderBuilder.withAdListener(adListener).withNativeAdOptions
                (new NativeAdOptions.Builder().build()).
                build().loadAd
                (new AdRequest.Builder().build());
    }

    /**
     * Rebuilds the body from the content array, dispatching each string by getContentType to a
     * text block, an image block or the next ad view.
     */
    private void addContentBlocks(JsonArrayWrapper contentArray) {
        // Clearing first lets this run again when ads arrive. Text and image views are inflated
        // fresh each time, while ad views are reused from the lists.
        contentContainer.removeAllViews();
        for(int i=0;i<contentArray.size();++i) {
            // Each item has its own try, so a malformed entry, such as an image tag the parser
            // cannot cut, is skipped and the rest still render.
            try {
                String currentContent = contentArray.get(i).getAsString();
                int contentType = getContentType(currentContent);
                if (contentType == TEXT) {
                    addTextBlock(currentContent);
                } else if (contentType == IMAGE) {
                    addImageBlock(currentContent);
                } else if (contentType == AD) {
                    showNextAdView();
                }
            }
            catch (Exception e) {
                //silent
            }
        }
    }

    /**
     * Gets the app tracker from the application, hands it the screen name through b, and sends an
     * app view hit.
     */
    private void sendAnalyticsData() {
        Tracker trainmantracker =
                ((Braneren) getApplication()).getTracker(Braneren.TrackerType.APP_TRACKER);
        trainmantracker.b("Blog Detail screen");
        trainmantracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Shows and hides the overlay through LoaderView; both need findViews to have run.
     */
    private void showProgress() {
        progressHelper.showLoader();
    }
    private void hideProgress() {
        progressHelper.hideLoader();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
