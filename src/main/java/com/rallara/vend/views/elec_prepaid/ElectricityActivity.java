/*
 * Lists the two electricity payment options in a RecyclerView. Acting as the adapter's callback,
 * it opens the prepaid or postpaid vend screen for the tapped row. The option index it receives is
 * the row position, so the mapping depends on the order of the items array.
 */
package com.rallara.vend.views.elec_prepaid;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseActivity;
import com.rallara.vend.views.postpaid.PostpaidVend;

public class ElectricityActivity extends BaseActivity implements ElectricityAdapter.ElectricityCallback {

    /**
     * Order matters: index 0 opens the prepaid screen and index 1 the postpaid screen in
     * makePayment.
     */
    private String[] electricityItems = new String[]{"Prepaid Electricity", "Postpaid Electricity"};
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricty);
        setupRecyclerView();
    }

    private void setupRecyclerView() {

        recyclerView = findViewById(R.id.rvElectricityOptions);

        // Declares that adapter content changes do not alter the RecyclerView's own size, which
        // suits this fixed two-item list.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        // The callback is registered right after construction and before the adapter is attached,
        // because the adapter calls it on every tap without a null check.
        mAdapter = new ElectricityAdapter(electricityItems);
        ((ElectricityAdapter) mAdapter).setElectricity(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void makePayment(int option) {
        // Any position other than 0 or 1 falls to default and opens nothing.
        switch (option) {
            case 0:
                //Prepaid Electricity
                startNewActivity(ElecPrepaidVend.class);
                break;
            case 1:
                //Postpaid Electricity
                startNewActivity(PostpaidVend.class);
                break;
            default:
                break;
        }
    }
}
