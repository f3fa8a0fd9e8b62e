/*
 * Shows a wheel-style OptionPicker as a DialogFragment, offering six fixed string options styled
 * with WheelStyleDemo. When the user picks an option, its text is shown in a short toast.
 */
package com.garvaren.tripleader.Utils;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.garvaren.tripleader.R;

public class OptionPickerFragment extends DialogFragment {

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // The picker itself is the Dialog returned, so the fragment controls when it is shown and
    // dismissed.
    OptionPicker picker = new OptionPicker(requireActivity());
    picker.setData("555577", "5555654", "5555123", "555523", "555565","55556");
    picker.setOnOptionPickedListener(new OnOptionPickedListener() {
      @Override
      public void onOptionPicked(int position, Object item) {
        // item is the chosen string passed to setData, so toString returns it unchanged.
        Toast.makeText(requireContext(), item.toString(), Toast.LENGTH_SHORT).show();
      }
    });
    picker.getWheelView().setStyle(R.style.WheelStyleDemo);
    return picker;
  }

}
