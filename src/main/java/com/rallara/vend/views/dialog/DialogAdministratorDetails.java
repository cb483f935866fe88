package com.rallara.vend.views.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallara.vend.R;
import com.rallara.vend.base.BaseDialogFragment;
import com.rallara.vend.databinding.DialogTopUpInstructionsBinding;
import com.rallara.vend.views.dialog.adapters.AdministratorDetailsAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Full-screen list of the administrator's contact lines (administrator_details array), for users
 * who need an account; it shares the instructions layout, and its floating button closes it.
 */
public class DialogAdministratorDetails extends BaseDialogFragment {
  private DialogTopUpInstructionsBinding binding;

  public DialogAdministratorDetails() { }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DialogTopUpInstructionsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ArrayList<String> details = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.administrator_details)));
    binding.listView.setAdapter(new AdministratorDetailsAdapter(getActivity(), details));
    binding.fab.setOnClickListener(v -> dismiss());
  }
}
