package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlalix.stepnumber.R;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.ArrayList;

/**
 * One drinking tip per marquee line: its time and text.
 */
public class TipAdapter extends XMarqueeViewAdapter<DrinkTip> {

    private final Context context;

    public TipAdapter(ArrayList<DrinkTip> tips, Context context) {
        super(tips);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated against the marquee for its layout params but not attached; the marquee adds
        // the view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_drink_tip, parent, false);
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        // position indexes the tip list passed to the constructor.
        DrinkTip tip = mDatas.get(position);
        ((TextView) view.findViewById(R.id.tv_tip_time)).setText(tip.getTime());
        ((TextView) view.findViewById(R.id.tv_tip_content)).setText(tip.getContent());
    }
}
