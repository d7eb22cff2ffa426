/*
 * Shows the detail screen of one mall entry whose id comes from the launching intent. onCreate
 * binds the views and adapters, then http() fetches the detail JSON. That response fills the
 * header, the banner carousel (via initHeadImage), the brand grid with its numbered page buttons,
 * and the news list. Tapping a page number calls httpCurpage, which rebuilds only the page buttons
 * and the brand grid. Both adapters read the brands_list and zixun fields directly, so each
 * refresh replaces the field and then calls notifyDataSetChanged, while the carousel advances
 * through a self-rescheduling Handler message and fling gestures.
 */
package com.garlalor.shop.ui.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.AdvertList;
import com.garlalor.shop.bean.Brands_list;
import com.garlalor.shop.bean.ShoppingContentDataInfo;
import com.garlalor.shop.bean.ShoppingContentbrandInfo;
import com.garlalor.shop.bean.ZiXuInfo;
import com.garlalor.shop.common.AnimateFirstDisplayListener;
import com.garlalor.shop.common.SystemHelper;
import com.garlalor.shop.custom.MyGridView;
import com.garlalor.shop.custom.ViewFlipperScrollView;
import com.garlalor.shop.ui.home.Article;
import com.garlalor.shop.ui.home.SubjectActivity;
import com.garlalor.shop.ui.home.SubjectWebActivity;
import com.garlalor.shop.ui.type.GoodsDetailsActivity;
import com.garlalor.shop.ui.type.GoodsListFragmentManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingContentActivity extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener{
	private ImageView content_im;//头像
	private MyGridView content_gridv;//Brands_list
	private TextView content_name;//商家名字  
	private TextView content_zuihui;//惠金
	private TextView content_address;//地址信息
	private ListView shopping_content_lv;
	/**
	 * Mall id from the "id" intent extra. It is appended to both request URLs and handed to the
	 * map screen, so it must be set before http() runs.
	 */
	private String id;
	private HttpUtils httpUtils;
	private Gson gson;
	private View LinearLayout_address;
	/**
	 * Backing list for imgAdapter. It is null until the first successful response, and getCount
	 * treats null as zero items.
	 */
	private ArrayList<Brands_list> brands_list;
	//数字分页控件
	private LinearLayout content_ll_shuzi;
	//头部轮播图控件
	  	private ViewFlipper viewFlipper;
		private Animation left_in;
		private Animation left_out;
		private Animation right_in;
		private Animation right_out;
		private GestureDetector mGestureDetector;
		/**
		 * Holds the indicator dots, one per banner, not the banner images. Its size therefore
		 * equals the number of banners, and each index matches currentPage.
		 */
		private ArrayList<ImageView> viewList = new ArrayList<ImageView>();
		private LinearLayout dian;
		private LinearLayout HomeView;
		private static final int FLING_MIN_DISTANCE = 50;
		private static final int FLING_MIN_VELOCITY = 0;
		private ViewFlipperScrollView myScrollView;
		private float downX;
		private ArrayList<String> ads;
		/**
		 * Backing list for lvadapter, with one entry per news block. It is null until the detail
		 * response arrives.
		 */
		private ArrayList<ZiXuInfo> zixun;
		
		/**
		 * Page number last requested via httpCurpage. The rebuilt page buttons compare against it
		 * to choose which one is highlighted.
		 */
		private int ye;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingcontent);
		
		id = getIntent().getStringExtra("id");
		
		httpUtils = new HttpUtils();
		gson = new Gson();
		
		// initView must run before http(), since it attaches the adapters and finds the views that
		// the response callback writes into.
		initView();
		http();
	}
	// The carousel's next flip is dropped with the screen.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeMessages(SHOW_NEXT);
	}
	private void initView() {
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);//获得xml中添加的翻页视图（通过它实现viewflipper的切换）
		left_in = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		left_out = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
		right_in = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
		right_out = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
		dian = (LinearLayout) findViewById(R.id.dian);
		myScrollView = (ViewFlipperScrollView) findViewById(R.id.viewFlipperScrollViewID);
		
		content_im = (ImageView) findViewById(R.id.shopping_content_im);
		content_name = (TextView) findViewById(R.id.content_name);
		content_zuihui = (TextView) findViewById(R.id.content_zuihui);
		content_address = (TextView) findViewById(R.id.content_address);
		LinearLayout_address = findViewById(R.id.LinearLayout_address);
		LinearLayout_address.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				goMap();
			}
		});
		
		content_gridv = (MyGridView) findViewById(R.id.content_lvimg);
		content_gridv.setAdapter(imgAdapter);
		
		View imageBack = findViewById(R.id.imageBack);
		imageBack.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
				
			}
		});
		content_ll_shuzi = (LinearLayout) findViewById(R.id.content_ll_shuzi);
		shopping_content_lv = (ListView) findViewById(R.id.shopping_content_lv);
		shopping_content_lv.setAdapter(lvadapter);
	}

	
	
	/**
	 * Opens the map screen for this mall, passing the same id under the key "shangchang_id".
	 */
	private void goMap() {
		Intent intent = new Intent(ShoppingContentActivity.this, ShoppingMap.class);
		intent.putExtra("shangchang_id", id);
		startActivity(intent);
	}
	private void http() {
		// The server answers with JSON holding a "code" string and a "datas" value. Only code
		// "200" counts as success; otherwise datas is an object whose "error" text is shown in a
		// toast.
		String url = "http://mall.example/mobile/index.php?act=shangchang&op=detail&id="+id;
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(ShoppingContentActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				try {
					JSONObject jsonObject = new JSONObject(json);
					String code = jsonObject.getString("code");
					String datas = jsonObject.getString("datas");
					if ("200".equals(code)) {
						ShoppingContentDataInfo shoppingContentDataInfo = gson.fromJson(datas, ShoppingContentDataInfo.class);
						//轮播图
						ads = shoppingContentDataInfo.getAds();

						// The carousel is built only when ads exist. With no ads the flipper keeps
						// its layout content and no autoplay starts.
						if (ads!=null && ads.size()>0) {
							ArrayList<AdvertList> advertList = new ArrayList<AdvertList>();
							for (String adsimg : ads) {
								// Each ad URL is wrapped with type and data "123". That type
								// matches none of the branches in OnImageViewClick, so tapping a
								// banner here starts no screen.
								advertList.add(new AdvertList(adsimg, "123", "123"));
							}
							initHeadImage(advertList);
						}
						
						//头像
						
						imageLoader.displayImage(shoppingContentDataInfo.getLogo(), content_im, options, animateFirstListener);
						content_name.setText(shoppingContentDataInfo.getName());
						content_zuihui.setText(shoppingContentDataInfo.getZuihui());
						content_address.setText(shoppingContentDataInfo.getAddress());
						ShoppingContentbrandInfo brand = shoppingContentDataInfo.getBrand();
						// brand must be present in the response, since its list and pages are read
						// without a null check.
						brands_list = brand.getBrands_list();
						imgAdapter.notifyDataSetChanged();
						// The grid is stretched to its full content height right after the data
						// changes, so it shows every brand inside the enclosing scroll view rather
						// than scrolling on its own.
						fixGridViewHeight(content_gridv);
						
						//数字
						ArrayList<Integer> pages = brand.getPages();
						// One numbered button is inflated per page entry and appended. This first
						// load does not clear content_ll_shuzi, so it relies on http() running
						// once per screen.
						for (int i = 0; i < pages.size(); i++) {
							View view = View.inflate(ShoppingContentActivity.this, R.layout.content_shuzi, null);
							TextView shuzi_dianji = (TextView) view.findViewById(R.id.shuzi_dianji);
							shuzi_dianji.setText(String.valueOf(pages.get(i)));
							// On the first load the first button gets the clr_normal highlight,
							// whatever the current page is.
							if (i==0) {
								shuzi_dianji.setBackgroundResource(R.drawable.clr_normal);
							}
							// The button for the page already shown gets no click listener, so
							// tapping it sends no request.
							if (brand.getCurpage()!=pages.get(i)) {
								shuzi_dianji.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										TextView view = (TextView) v;
										String curpage = view.getText().toString().trim();
										// The button's own label is the page number sent; for
										// example, a button reading "3" requests curpage=3.
										httpCurpage(curpage);
									}
								});
							}
							content_ll_shuzi.addView(view);
						}
						zixun = shoppingContentDataInfo.getZixun();
						lvadapter.notifyDataSetChanged();
						// This uses the same sizing as the grid: the list is given the summed
						// height of its rows, so it lays out fully inside the scroll view.
						setListViewHeightBasedOnChildren(shopping_content_lv);
					}else{
						JSONObject datasObject = new JSONObject(datas);
						String error = datasObject.getString("error");
						Toast.makeText(ShoppingContentActivity.this, error, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// A malformed body or missing key only logs the stack trace. The screen keeps
					// whatever it already shows, and no toast appears.
					e.printStackTrace();
				}
				
			}
		});
	}
	private void httpCurpage(String curpage) {
		// Parsing throws NumberFormatException if the label is not an integer. Labels are written
		// from pages values with String.valueOf, so they parse back to the same number.
		ye = Integer.parseInt(curpage);
		
		// Asks only for one page of the brand list, so the header, carousel and news list stay as
		// they are.
		String url = "http://mall.example/mobile/index.php?act=shangchang&op=brand_page&id="+id+"&curpage="+ye;
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(ShoppingContentActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				try {
					JSONObject jsonObject = new JSONObject(json);
					String code = jsonObject.getString("code");
					String datas = jsonObject.getString("datas");
					if ("200".equals(code)) {
						ShoppingContentbrandInfo shoppingContentbrandInfo = gson.fromJson(datas, ShoppingContentbrandInfo.class);
						//数字分页渲染数据
						content_ll_shuzi.removeAllViews();
						// The old buttons were removed just above, so unlike the first load, each
						// page change rebuilds the whole row.
						ArrayList<Integer> pages = shoppingContentbrandInfo.getPages();
						for (int i = 0; i < pages.size(); i++) {
							View view = View.inflate(ShoppingContentActivity.this, R.layout.content_shuzi, null);
							TextView shuzi_dianji = (TextView) view.findViewById(R.id.shuzi_dianji);
							shuzi_dianji.setText(String.valueOf(pages.get(i)));
							// Highlighting here follows ye, the requested page. For example, after
							// tapping "2", the button labelled 2 gets clr_normal and every other
							// button gets clr_pressed.
							if (pages.get(i)==ye) {
								shuzi_dianji.setBackgroundResource(R.drawable.clr_normal);
							}else{
								shuzi_dianji.setBackgroundResource(R.drawable.clr_pressed);
							}
							if (shoppingContentbrandInfo.getCurpage()!=pages.get(i)) {
								shuzi_dianji.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										TextView view = (TextView) v;
										String curpage = view.getText().toString().trim();
										httpCurpage(curpage);
									}
								});
							}
							content_ll_shuzi.addView(view);
						}
						
						//循环渲染数据brands_list
						brands_list = shoppingContentbrandInfo.getBrands_list();
						// imgAdapter reads brands_list on each getView, so replacing the field and
						// then notifying is how the grid shows the new page.
						imgAdapter.notifyDataSetChanged();
					}else{
						JSONObject datasObject = new JSONObject(datas);
						String error = datasObject.getString("error");
						Toast.makeText(ShoppingContentActivity.this, error, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
	}
		/**
		 * Adapter for the news list. getCount follows zixun, and each row shows one image plus
		 * three article titles.
		 */
		private BaseAdapter lvadapter=new BaseAdapter() {
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if(convertView==null){
					LvViewHolder holder = new LvViewHolder();
					convertView = View.inflate(ShoppingContentActivity.this, R.layout.shopping_content_new_item, null);
					holder.new_iv = (ImageView) convertView.findViewById(R.id.new_iv);
					holder.new_tv_1 =(TextView) convertView.findViewById(R.id.new_tv_1);
					holder.new_tv_2 =(TextView) convertView.findViewById(R.id.new_tv_2);
					holder.new_tv_3 =(TextView) convertView.findViewById(R.id.new_tv_3);
					convertView.setTag(holder);
				}
				LvViewHolder holder = (LvViewHolder) convertView.getTag();
				// Each ZiXuInfo must carry at least three articles, since indexes 0 to 2 are read
				// without a size check.
				final ZiXuInfo ziXuInfo = zixun.get(position);
				imageLoader.displayImage(ziXuInfo.getImage().getImage(), holder.new_iv, options, animateFirstListener);
				holder.new_tv_1.setText(ziXuInfo.getArticles().get(0).getTitle());
				holder.new_tv_2.setText(ziXuInfo.getArticles().get(1).getTitle());
				holder.new_tv_3.setText(ziXuInfo.getArticles().get(2).getTitle());
				// The image and each title get their own touch handler, routed by that item's type
				// and data.
				OnImageViewClick(holder.new_iv,ziXuInfo.getImage().getType(),ziXuInfo.getImage().getData());
				OnImageViewClick(holder.new_tv_1,ziXuInfo.getArticles().get(0).getType(),ziXuInfo.getArticles().get(0).getData());
				OnImageViewClick(holder.new_tv_2,ziXuInfo.getArticles().get(1).getType(),ziXuInfo.getArticles().get(1).getData());
				OnImageViewClick(holder.new_tv_3,ziXuInfo.getArticles().get(2).getType(),ziXuInfo.getArticles().get(2).getData());
				return convertView;
			}
			
			@Override
			public long getItemId(int position) {
				// getItemId and getItem return fixed values, so taps are handled by the per-view
				// touch handlers rather than by item lookups.
				return 0;
			}
			
			@Override
			public Object getItem(int position) {
				return null;
			}
			
			@Override
			public int getCount() {
				return zixun==null?0:zixun.size();
			}
		};
		/**
		 * Shared image loader, used together with the display options and first-display listener
		 * by every displayImage call here.
		 */
		protected ImageLoader imageLoader = ImageLoader.getInstance();
		//加载图片
		private DisplayImageOptions options;
		private ImageLoadingListener animateFirstListener;
		{
			// This initializer runs during construction, before onCreate, so the options and
			// listener are ready for the first image request.
			options = SystemHelper.getDisplayImageOptions();
			animateFirstListener = new AnimateFirstDisplayListener();
		}
		private class LvViewHolder {
			private ImageView new_iv;
			private TextView new_tv_1;
			private TextView new_tv_2;
			private TextView new_tv_3;
			
		}
		
		/**
		 * Adapter for the brand grid; each cell shows a brand picture and name taken from
		 * brands_list.
		 */
		private BaseAdapter imgAdapter=new BaseAdapter() {
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if(convertView==null){
					ImgViewHolder holder = new ImgViewHolder();
					convertView = View.inflate(ShoppingContentActivity.this, R.layout.shopping_content_lv_img, null);
					holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
					holder.item_TextView = (TextView) convertView.findViewById(R.id.item_TextView);
					convertView.setTag(holder);
				}
				ImgViewHolder holder = (ImgViewHolder) convertView.getTag();
				// Reads brands_list at call time, so the position must come from a count taken for
				// that same list.
				Brands_list brands_list2 = brands_list.get(position);
				imageLoader.displayImage(brands_list2.getBrand_pic(), holder.item_img, options, animateFirstListener);
				holder.item_TextView.setText(brands_list2.getBrand_name());
				return convertView;
			}
			
			@Override
			public long getItemId(int position) {
				return 0;
			}
			
			@Override
			public Object getItem(int position) {
				return null;
			}
			
			@Override
			public int getCount() {
				return brands_list==null?0:brands_list.size();
			}
		};
		private class ImgViewHolder {
			private ImageView item_img;
			private TextView item_TextView;
		}
		/**
		 * 动态修改GridView的高度
		 * */
		public void fixGridViewHeight(GridView gridView) {   
	        // 如果没有设置数据适配器，则GridView没有子项，返回。   
	        ListAdapter listAdapter = gridView.getAdapter();    
	        // Sums the measured height of every item as if each sat in its own row, then adds 1
	        // pixel per gap. For example, 3 items of 100 px each give 300 + 2 = 302 px.
	        int totalHeight = 0;   
	        if (listAdapter == null) { 
	            return;   
	        }
	         
	        int len=gridView.getCount();
	        for ( int i = 0; i < len; i++) {  
	            // Passing null as convertView makes the adapter inflate a fresh view per position.
	            // measure(0, 0) then passes UNSPECIFIED specs, so each item reports its natural
	            // height.
	            View listViewItem = listAdapter.getView(i, null,  
	                    gridView);
	            // 计算子项View 的宽高   
	            listViewItem.measure(0, 0);   
	            //统计所有子项的总高度   
	            totalHeight += listViewItem.getMeasuredHeight();  
	        }   
	         
	        ViewGroup.LayoutParams params = gridView.getLayoutParams();   
	        // With an empty adapter the loop adds nothing and count-1 is -1. The resulting height
	        // of -1 equals the MATCH_PARENT constant.
	        params.height= totalHeight+((listAdapter.getCount()-1)*1);   
	        gridView.setLayoutParams(params);   
	    }
		/**
		 * 动态修改ListView的高度
		 * */
	    private void setListViewHeightBasedOnChildren(ListView listView) {   
	        // 如果没有设置数据适配器，则ListView没有子项，返回。   
	        ListAdapter listAdapter = listView.getAdapter();    
	        if (listAdapter == null) { 
	            return;   
	        }   
	        int totalHeight = 0;   
	        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { 
	            //listAdapter.getCount()返回数据项的数目   
	            View listItem = listAdapter.getView(i, null, listView);
	            // 计算子项View 的宽高   
	            listItem.measure(0, 0);   
	            //统计所有子项的总高度   
	            totalHeight += listItem.getMeasuredHeight();   
	        }   
	         
	        // For example, 4 rows of 80 px with a 2 px divider give 320 + 3 × 2 = 326 px.
	        ViewGroup.LayoutParams params = listView.getLayoutParams();   
	        //listView.getDividerHeight()获取子项间分隔符占用的高度   
	        //params.height最后得到整个ListView完整显示需要的高度   
	        params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount()-1));   
	        listView.setLayoutParams(params);   
	    }
	    /**
	     * Message code for one autoplay step of the carousel.
	     */
	    private final int SHOW_NEXT = 9;  
		private boolean showNext = true; //自动轮播方向：true为下一页，false为上一页
		/**
		 * Index of the banner on screen and of its selected dot. showNextView and showPreviousView
		 * wrap it within 0 to child count minus 1.
		 */
		private int currentPage=0;
		/**
		 * Each SHOW_NEXT step flips once and posts the next step 3800 ms later. After one send,
		 * the loop runs until the message is removed in initHeadImage or onDestroy.
		 */
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case SHOW_NEXT:
					if(showNext){ 
						showNextView();	 
					}else{	 
						showPreviousView();	 
					}
					mHandler.sendEmptyMessageDelayed(SHOW_NEXT,3800);
					break;
				}
				super.handleMessage(msg);
			}
		};
		@Override  
		public boolean onDown(MotionEvent e) {  
		        return false;  
		}  
		@Override  
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
		        float velocityY) {  
		    //如果是向左滑动，下一个画面，翻页动画为向左滑入  
		    if(e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY){ 
		    	// A fling counts only when the horizontal travel exceeds 50 px; the velocity bound
		    	// of 0 accepts any nonzero speed. Swipes are ignored with a single banner,
		    	// matching initHeadImage, which starts autoplay only for more than one.
		    	if(viewList.size()>1){
		    	showNextView();
		        // Both fling directions set showNext to true, so autoplay keeps moving forward
		        // after any swipe.
		        showNext = true; 
		    	}
		    	  
		        //如果是向右滑动，上一个画面，翻页动画向右滑入  
		    }else if(e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
		    	if(viewList.size()>1){
		    	showPreviousView();
		    	showNext = true; 
		    	} 
		    }  
		    // Returning false leaves the fling unconsumed by this listener.
		    return false;  
		}  
		private void dian_select(int index){
			viewList.get(index).setSelected(true);
		}
		private void dian_unselect(int index){
			viewList.get(index).setSelected(false);
		}
		
		private void showNextView(){
			
			viewFlipper.setInAnimation(left_in);  
	        viewFlipper.setOutAnimation(left_out);  
	        viewFlipper.showNext();
	        currentPage++;
	        // With 3 banners, moving on from index 2 makes currentPage 3, equal to the child
	        // count. Dot 2 is then cleared and the index wraps to 0.
	        if(currentPage==viewFlipper.getChildCount()){
	        dian_unselect(currentPage-1);
	        currentPage=0;
	        dian_select(currentPage);
	        }else{  
	        dian_select(currentPage);
	        dian_unselect(currentPage-1);
	        }
		}
		private void showPreviousView(){  
			dian_select(currentPage);
	        viewFlipper.setInAnimation(right_in);  
	        viewFlipper.setOutAnimation(right_out);  
	        viewFlipper.showPrevious();
	        currentPage--;
	        // Going back from index 0 gives -1. Dot 0 is then cleared and the index wraps to the
	        // last banner, e.g. 2 with three banners.
	        if(currentPage==-1){
	        	dian_unselect(currentPage+1);
	        	currentPage=viewFlipper.getChildCount()-1;
	            dian_select(currentPage);
	        } else{
	        	dian_select(currentPage);
	        	dian_unselect(currentPage+1);
	        }
		}
		 
		@Override  
		public void onLongPress(MotionEvent e) {  
		}  
		@Override  
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,  
		        float distanceY) {  
		    return false;  
		}  
		@Override  
		public void onShowPress(MotionEvent e) {  
		}  
		@Override  
		public boolean onSingleTapUp(MotionEvent e) {  
		    return false;  
		}  
		@Override  
		public boolean onTouch(View v, MotionEvent event) {  
		        // Feeds the flipper's touches to the detector. This listener is attached only in
		        // initHeadImage, after the detector has been created there.
		        return mGestureDetector.onTouchEvent(event);  
		}  
		public void initHeadImage(ArrayList<AdvertList> list) {
			// Removing pending steps first keeps a second call from running two autoplay loops at
			// once. The flipper, the dots and viewList are then cleared so the new list fully
			// replaces the old one.
			mHandler.removeMessages(SHOW_NEXT);
			viewFlipper.removeAllViews();
			dian.removeAllViews();
			viewList.clear();

			// Each entry adds one banner image to the flipper and one dot to the dian row, keeping
			// their indexes aligned.
			for(int i=0;i<list.size();i++){
				final AdvertList bean=list.get(i);
				ImageView imageView = new ImageView(this);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY); 
				imageView.setBackgroundResource(R.drawable.dic_av_item_pic_bg);
				imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
				imageLoader.displayImage(bean.getImage(), imageView, options, animateFirstListener);
				viewFlipper.addView(imageView);//添加图片	
				OnImageViewClick(imageView,bean.getType(),bean.getData());
				ImageView dianimageView = new ImageView(this);
				// Dots are 3 px tall with weight 1, so they share the row width equally.
				ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,3,1);
				
				//参数根据实际情况设置
				dianimageView.setLayoutParams(param);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				dianimageView.setBackgroundResource(R.drawable.dian_select);
				dian.addView(dianimageView);//添加点
				viewList.add(dianimageView);
			}

			mGestureDetector = new GestureDetector(this);
			viewFlipper.setOnTouchListener(this);
			// The same detector instance serves both the flipper's touch listener and the scroll
			// view.
			myScrollView.setGestureDetector(mGestureDetector);
			// The first dot is selected and autoplay started only when there are at least two
			// banners.
			if(viewList.size()>1){
				dian_select(currentPage);
				mHandler.sendEmptyMessageDelayed(SHOW_NEXT,3800);
			}
		}
		
		/**
		 * Turns a view into a link. A touch counts as a tap when it is released at exactly the x
		 * position where it went down, and the type then picks the screen to open.
		 */
		public void OnImageViewClick(View view, final String type,final String data){
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction() == MotionEvent.ACTION_DOWN){//当手指按下的时候  
						// downX is one field shared by every link, so it holds the position of the
						// latest press on any of them.
						downX = event.getX();
					}else if(event.getAction() == MotionEvent.ACTION_MOVE){//当手指滑动的时候  
						
					}else if(event.getAction() == MotionEvent.ACTION_UP){//当手指离开的时候
						if(downX == event.getX()){
							// Types are matched exactly, and an unknown type opens nothing.
							// "keyword" passes data as both keyword and gc_name.
							if(type.equals("keyword")){
								Intent intent = new Intent(ShoppingContentActivity.this, GoodsListFragmentManager.class);
								intent.putExtra("keyword", data);
								intent.putExtra("gc_name", data);
								startActivity(intent);
							}else if(type.equals("special")){
								Intent intent = new Intent(ShoppingContentActivity.this, SubjectActivity.class);
								intent.putExtra("data", data);
								startActivity(intent);
							}else if(type.equals("goods")){
								Intent intent = new Intent(ShoppingContentActivity.this, GoodsDetailsActivity.class);
								intent.putExtra("goods_id", data);
								startActivity(intent);
							}else if(type.equals("url")){
								// A URL containing "/cms/" past its first character is treated as
								// an article, whose id is the text after the last '='. For
								// example, ".../cms/index.php?article_id=42" gives "42". Any other
								// URL opens in the web screen.
								if(data.indexOf("/cms/") > 0){
									Intent intent = new Intent(ShoppingContentActivity.this,Article.class);
									String []temp = data.split("=");
									String article_id = temp[temp.length - 1];
									intent.putExtra("article_id", article_id);
									startActivity(intent);
								}else{
									Intent intent = new Intent(ShoppingContentActivity.this,SubjectWebActivity.class);
									intent.putExtra("data", data);
									startActivity(intent);
								}
							}
						}
					}
					// Always consumes the touch, so these events never reach ordinary click
					// handling on the view.
					return true;
				}
			});
		}
	}
