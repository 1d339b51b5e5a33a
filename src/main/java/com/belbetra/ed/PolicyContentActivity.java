package com.belbetra.ed;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

public class PolicyContentActivity extends AppCompatActivity 
{
    public static final String EXTRA_CONTENT_TYPE = "content_type";
    public static final String TYPE_PRIVACY_POLICY = "privacy_policy";
    public static final String TYPE_TERMS_CONDITIONS = "terms_conditions";
    
    // 处理字符串格式内容的方法（支持HTML格式）
    private String processHtmlContent(String content) 
	{
        // The steps run in order on the raw string, so later patterns also see tags added by
        // earlier ones. For example, "<strong>2. Scope</strong>" becomes "<br><br><strong>2.
        // Scope</strong><br>" after the second step. The numbered-paragraph step takes only a number
        // that starts the text, a line, a <p> or a <br>, so it leaves such headings and numbers in
        // sentences alone.
        return content
            .replace("<center> <strong>", "<center style=\"display:block;text-align:center;margin-bottom:10px;\"> <strong>")  // 为标题添加样式
			.replaceAll("<strong>([0-9]+\\.)\\s*([^<]+)</strong>", "<br><br><strong>$1 $2</strong><br>")  // 级别标题模式
			.replaceAll("•\\s*([^<•]+)", "<br>• $1<br>")  // 项目符号模式
			.replaceAll("(?m)(?<=^|<p>|<br>)([0-9]+\\.)\\s*([^<\\d\\n]+)", "<br><br><b>$1 $2</b><br>") // 编号段落模式
			.replace("</p> <p>", "</p><br><p>");  // 段落间添加换行
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
		Resources res = getResources();
		String pkg = getPackageName();
		
		// The layout, views and strings are resolved by name at runtime, so these resource names
		// must exist in the package.
		setContentView(res.getIdentifier("activity_policy_content", "layout", pkg));
        
        TextView textViewContent = findViewById(res.getIdentifier("textview_policy_content", "id", pkg));
        Button buttonClose = findViewById(res.getIdentifier("button_close", "id", pkg));
        
        // 获取传递的参数
        String contentType = getIntent().getStringExtra(EXTRA_CONTENT_TYPE);
        
        // Any other or absent content type leaves the default title and leaves the text view
        // unset.
        if (TYPE_PRIVACY_POLICY.equals(contentType)) 
		{
            setTitle("隐私政策");
            String policyContent = getString(res.getIdentifier("privacy_policy_content", "string", pkg));
            textViewContent.setText(HtmlCompat.fromHtml(
                processHtmlContent(policyContent), 
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ));
        } 
		else if (TYPE_TERMS_CONDITIONS.equals(contentType)) 
		{
            setTitle("使用条款");
            String termsContent = getString(res.getIdentifier("terms_and_conditions_content", "string", pkg));
            textViewContent.setText(HtmlCompat.fromHtml(
                processHtmlContent(termsContent), 
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ));
        }
        
        // 设置可点击链接
        textViewContent.setMovementMethod(LinkMovementMethod.getInstance());
        
        // 设置行间距
        textViewContent.setLineSpacing(0, 1.2f);
        
        buttonClose.setOnClickListener(v -> finish());
    }
}
