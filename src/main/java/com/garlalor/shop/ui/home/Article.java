/*
 * Shows one article whose id arrives in the "article_id" intent extra. http() fetches the article
 * detail, sets the title text, stores article_title and points the WebView at the article's
 * content URL. The collect button posts a favorite request for the same id and reports the outcome
 * in a toast. The share button opens a one-key share dialog whose text is article_title, which
 * stays null until the detail request succeeds.
 */
package com.garlalor.shop.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.AddItem;
import com.garlalor.shop.bean.AddItemInfo;
import com.garlalor.shop.bean.ArticleDetail;
import com.garlalor.shop.bean.ArticleInfo;
import com.garlalor.shop.common.MyShopApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class Article extends Activity {
	private MyShopApplication myApplication;
	private HttpUtils httpUtils;
	private Gson gson;
	private TextView title;
	/**
	 * Read once in onCreate and used in both the detail URL and the favorite URL.
	 */
	private String article_id;
	private WebView wv;
	/**
	 * Set only after a successful detail response, and read by the share button.
	 */
	public String article_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);
		article_id = getIntent().getStringExtra("article_id");
		Log.i("tag", article_id);
		myApplication=(MyShopApplication) getApplicationContext();
		gson=new Gson();
		httpUtils=new HttpUtils();
		initTitle();
		initView();
		//获取文章详情
		http();
		
	}
	/**
	 * Sends the login key with the request. On code 200 it fills in the title and loads the
	 * article page; otherwise it shows the server's error text in a toast.
	 */
	private void http() {
		String url="https://mall.shop.example/mobile/index.php?act=article&op=detail&article_id="+article_id;
		RequestParams params=new RequestParams();
		params.addBodyParameter("key", myApplication.getLoginKey());
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Toast.makeText(Article.this, "网络请求超时!", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				String json=arg0.result;
				Log.i("------", json);
				ArticleDetail articleDetail=gson.fromJson(json,ArticleDetail.class);
				// Read before the code check because both branches use it: the title and URL on
				// success and the error text otherwise.
				ArticleInfo articleInfoObj = articleDetail.getDatas();
				if(articleDetail.getCode()==200){
					//组装数据
					//对标题进行绑定
					title.setText(articleInfoObj.getArticle_title());
					article_title = articleInfoObj.getArticle_title();
					// The WebView is looked up here rather than in initView, so wv stays null
					// until a successful response arrives.
					wv=(WebView) findViewById(R.id.wv);
					wv.loadUrl(articleInfoObj.getArticle_info_url());
					//设置Web视图
					WebSettings settings = wv.getSettings();
					 //设置布局
					settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

					//默认缩放级别
					settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
					//是否支持缩放
					settings.setSupportZoom(false);//设置是否支持缩放,如果不支持,则用户不能缩放
					//是否显示缩放按钮
					settings.setBuiltInZoomControls(false);
					//LOAD_NO_CACHE:不使用缓存，只从网络获取数据.
					settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
					//设置Web视图是否可用缓存。
					settings.setAppCacheEnabled(false);
					wv.setWebChromeClient(new WebChromeClient());
					// Returning false makes the WebView load links tapped inside the article
					// itself rather than passing them to another app.
					wv.setWebViewClient(new WebViewClient(){
						
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							return false;
						}
					});
				
	
				} else {
					Toast.makeText(Article.this, articleInfoObj.getError(), Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		
	}
	

	private void initView() {
		title = (TextView) findViewById(R.id.article_title);
		// Cleared so that no layout placeholder text shows while the detail request is still
		// pending.
		title.setText("");
		Button collect=(Button) findViewById(R.id.collect);
		//收藏
		collect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url="https://mall.shop.example/mobile/index.php?act=member_favorites&op=fav_article&article_id="+article_id;
				RequestParams params=new RequestParams();
				params.addBodyParameter("key", myApplication.getLoginKey());
				httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
					
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Toast.makeText(Article.this, "网络请求超时!", Toast.LENGTH_SHORT).show();
					}
					

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json=arg0.result;
						// Success is judged from the raw response text: it must contain "200" at
						// an index above zero. Any other response is parsed as AddItem, and its
						// error text is shown.
						if(json.indexOf("200")>0){
							Toast.makeText(Article.this, "收藏成功!", Toast.LENGTH_SHORT).show();
						}else{
							AddItem Res=gson.fromJson(json,AddItem.class);
							AddItemInfo ResInfo = Res.getDatas();
							Toast.makeText(Article.this, ResInfo.getError(), Toast.LENGTH_SHORT)
									.show();
						}
					}

				});
			}
		});
		Button fenxiang=(Button) findViewById(R.id.fenxiang);
		fenxiang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 分享
				ShareSDK.initSDK(Article.this);
				// Each tap initializes the share library and builds a new OnekeyShare, so no share
				// state carries over between taps.
				OnekeyShare oks = new OnekeyShare();
				// 关闭sso授权
				oks.disableSSOWhenAuthorize();
				// titleUrl是标题的网络链接
				oks.setTitleUrl("http://mall.shop.example");
				// text是分享文本
				oks.setText(article_title);
				// url是分享链接
				oks.setUrl("http://mall.shop.example");
				// 启动分享GUI
				oks.show(Article.this);
			}
		});
		
	}

	private void initTitle() {
		View imageBack = findViewById(R.id.imageBack);
		imageBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes only this screen and returns to the one that started it.
				finish();

			}
		});

	}
}
