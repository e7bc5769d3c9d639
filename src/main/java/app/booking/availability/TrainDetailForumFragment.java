/*
 * Loads forum topics for one train, lists them, and sends taps, typed questions and picked
 * suggestions to the forum web screen. onCreateView posts a task that runs one second later: it
 * wires the views, then calls loadForumTopics once for each comma-separated remote-config entry.
 * Each entry becomes a category, tag or latest-topics request with {train_code} filled in.
 * Responses come back asynchronously and populateTopics appends them to the shared ara_topics
 * list, which the adapter reads. The order of the topics therefore follows the order in which
 * responses arrive, not the order of the config entries.
 */
package app.booking.availability;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.forum.ForumAutosuggestAdapter;
import app.network.ApiClients;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.BranerenForumApiInterface;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.branerenForum.BranerenForumWebActivity;
import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumAutosuggestorObject;
import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumTagSearchResponseObject;
import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumTopic;
import in.braneren.trainmanandroidapp.branerenForum.models.BranerenForumUser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows forum topics for one train and lets the user open or start forum threads. Topics come from
 * the comma-separated list in RemoteConfigStore.getForumTrainDetailSearch(), with one request per entry, and
 * all results are appended to ara_topics.
 */
public class TrainDetailForumFragment extends Fragment {

	Context context;
	/**
	 * Set only through newInstance. When null, no topics are loaded and the train code is left out
	 * of new-topic bodies and tags.
	 */
	TrainFullDetailObject trainDetail;
	ImageView logoImage;
	RecyclerView forumRecyclerView;
	Button askButton;

	private AutoCompleteTextView queryEdit;
	CoachQnaAdapter forumAdapter;
	/**
	 * Backing list shared with forumAdapter by reference. It is cleared before a load round, and
	 * every successful response in that round appends to it.
	 */
	ArrayList<TopicItem> ara_topics = new ArrayList<TopicItem>();

	/**
	 * Pairs a forum topic with the user whose id matches its first poster; user stays null when no
	 * user matches.
	 */
	public class TopicItem {
		public BranerenForumTopic topic;
		public BranerenForumUser user;
	}

	public TrainDetailForumFragment() {
		// Required empty public constructor
	}

	/**
	 * Fields are assigned directly rather than through arguments, so an instance built with the
	 * empty constructor has null trainDetail and onCreateView loads no topics.
	 */
	public static TrainDetailForumFragment newInstance(
			TrainFullDetailObject obj, Context context) {
		TrainDetailForumFragment fragment = new TrainDetailForumFragment();
		fragment.trainDetail = obj;
		fragment.context = context;
		return fragment;
	}

	/**
	 * Re-reads and splits the config string on every call and issues at most one request. For
	 * config "category:train-{train_code},tag:x" and train 12345, index 0 requests category
	 * "train-12345", index 1 requests tag "x", and index 2 returns without a request.
	 */
	private void loadForumTopics(int index) {
		Call<BranerenForumTagSearchResponseObject> call1;
		BranerenForumApiInterface forum_client = ApiClients.getForumRetrofit()
				.create(BranerenForumApiInterface.class);
		try {

			// Any exception while building the call falls back to latest topics. For example, the
			// entry "category" has no colon, so split(":")[1] is out of bounds.
			String arrString[] = RemoteConfigStore.getForumTrainDetailSearch().split(",");
			if (arrString.length > index) {
				String topic = arrString[index];
				// The prefix match ignores case, and only the segment after the first colon is
				// used: "tag:a:b" yields tag "a".
				if (topic.split(":")[0].equalsIgnoreCase("category")) {
					String category = topic.split(":")[1];
					if (category
							.contains("{train_code}")) {
						category = category.replace(
								"{train_code}",
								trainDetail.getTrainCode());
					}
					call1 = forum_client.getForumTopicsByCategoryname(category);
				} else if (topic.split(":")[0].equalsIgnoreCase("tag")) {
					String tagName = topic.split(":")[1];
					if (tagName
							.contains("{train_code}")) {
						tagName = tagName.replace(
								"{train_code}",
								trainDetail.getTrainCode());
					}
					call1 = forum_client.getForumTopicsByTagname(tagName);
				} else {
					// Any other prefix, such as "latest", requests the latest topics by added
					// date.
					call1 = forum_client.getLatestTopicsByAddedDate();
				}
			} else {
				return;
			}
		} catch (Exception e) {
			call1 = forum_client.getLatestTopicsByAddedDate();
		}

		enqueueTopicRequest(call1, index);
	}

	/**
	 * Retrofit delivers these callbacks on the main thread. Only a non-null body with at least one
	 * topic is appended; failures and empty lists leave ara_topics unchanged.
	 */
	private void enqueueTopicRequest(
			Call<BranerenForumTagSearchResponseObject> call, final int index) {
		onLoadStart();
		call.enqueue(new Callback<BranerenForumTagSearchResponseObject>() {
			@Override
			public void onResponse(
					Call<BranerenForumTagSearchResponseObject> call,
					Response<BranerenForumTagSearchResponseObject> response) {
				onLoadEnd();
				if (response.body() != null) {
					BranerenForumTagSearchResponseObject responseObject = response
							.body();
					if (responseObject != null
							&& responseObject.topic_list.topics.size() > 0) {
						populateTopics(responseObject);
					}
				}
			}

			@Override
			public void onFailure(
					Call<BranerenForumTagSearchResponseObject> call, Throwable t) {
				onLoadEnd();
			}
		});
	}

	private void onLoadStart() {

	}

	private void onLoadEnd() {

	}

	/**
	 * A null path opens the forum screen without a landing URL. Every call that gets past the
	 * activity check starts the screen and records a FORUM_ENTRY event.
	 */
	private void openForumPage(String path) {
		if (getActivity() == null) {
			return;
		}
		Intent intent = new Intent(getActivity(),
				BranerenForumWebActivity.class);

		if (path != null) {
			String landingUrl = path;
			// The "&" assumes a query string is already present. "new-topic?title=a&body=b" for
			// train 12345 becomes "new-topic?title=a&body=b&tags=12345".
			if (path.contains("new-topic") && trainDetail != null) {
				landingUrl += "&tags=" + trainDetail.getTrainCode();
			}
			intent.putExtra("KEY_INTENT_LANDING_URL", landingUrl);
		}
		getActivity().startActivity(intent);
		Braneren.getInstance().trackEvent("FORUM_ENTRY", "TRAIN_DETAIL", "0");
	}

	private void initialSetup(View view) {
		logoImage = view.findViewById(R.id.branerenForumtitleLogo);
		askButton = view.findViewById(R.id.askAQuestionForumButton);
		queryEdit = view.findViewById(R.id.askAQuestionForumEdittext);
		forumRecyclerView = view.findViewById(R.id.branerenForumRecyclerView);

		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getContext());
		forumRecyclerView.setLayoutManager(layoutManager);
		forumRecyclerView.setItemAnimator(new DefaultItemAnimator());

		askButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Trimmed text only decides whether a question was typed. The title is built from
				// the raw text split on single spaces: "where is coach" becomes "where+is+coach".
				String query = queryEdit.getText().toString().trim();

				if (query.isEmpty()) {
					openForumPage(null);
				} else {
					query = TextUtils.join(
							"+",
							queryEdit.getText().toString().split(" "));
					// For train 12345 the body becomes "[+My+query+is+about+train+12345+]" after
					// the join below.
					String body = "[ My query is about train "
							+ (trainDetail == null ? "" : trainDetail
									.getTrainCode()) + " ]";
					body = TextUtils.join("+", body.split(" "));
					openForumPage("new-topic?title=" + query + "&body=" + body);
				}
			}
		});

		logoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openForumPage(null);
			}
		});

		// Forwards each item's path to openForumPage. The adapter holds ara_topics itself, so
		// appended topics appear once notifyDataSetChanged runs.
		forumAdapter = new CoachQnaAdapter(ara_topics) {
			@Override
			public void onItemClicked(String path) {
				openForumPage(path);
			}
		};
		forumRecyclerView.setAdapter(forumAdapter);

		queryEdit
				.setAdapter(new ForumAutosuggestAdapter(getContext(),
						R.layout.row_autosuggestor_forum_topic_search_layout) {
					@Override
					public void onSuggestionClick(
							BranerenForumAutosuggestorObject object) {
						// A picked suggestion opens its topic at "t/<slug>/<id>".
						openForumPage("t/" + object.topicSlug + "/"
								+ object.topicId);
					}
				});
	}

	/**
	 * Topics whose pinned flag is true or null are skipped. The user is matched against the first
	 * poster without breaking out of the loop, so the last matching user wins.
	 */
	private void populateTopics(BranerenForumTagSearchResponseObject response) {
		if (response == null) {
			return;
		}
		for (int index = 0; index < response.topic_list.topics.size(); index++) {
			BranerenForumTopic topic = response.topic_list.topics.get(index);
			if (topic.pinned == null || topic.pinned) { // Skip pinned topics
				continue;
			}
			TopicItem item = new TopicItem();
			item.topic = topic;
			BranerenForumTopic.BranerenForumTopicPoster poster = topic.posters.get(0);

			for (BranerenForumUser user : response.users) {
				if (poster.user_id == user.id) {
					item.user = user;
				}
			}
			ara_topics.add(item);
		}
		// One full refresh per response batch, not per added item.
		forumAdapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View view = inflater.inflate(
				R.layout.fragment_train_detail_forum, container, false);

		// Looper.myLooper() here is the main looper, because onCreateView runs on the main thread.
		// View wiring and loading both wait 1000 ms.
		new Handler(Looper.myLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				initialSetup(view);
				if (TrainDetailForumFragment.this.trainDetail != null) {
					// One request is sent per config entry. split(",") drops trailing empty
					// strings, so "a,b," sends two requests.
					ara_topics.clear();
					String[] searches = RemoteConfigStore.getForumTrainDetailSearch()
							.split(",");
					for (int i = 0; i < searches.length; i++) {
						loadForumTopics(i);
					}
				}
			}
		}, 1000);

		return view;
	}

	@Override
	public void onResume() {
		// Reports the screen to Firebase Analytics under the class's simple name on each resume
		// while attached.
		super.onResume();
		if (getActivity() == null) {
			return;
		}

		FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics
				.getInstance(getActivity());

		firebaseAnalytics.setCurrentScreen(getActivity(), getClass()
				.getSimpleName(), getClass().getSimpleName());
	}
}
