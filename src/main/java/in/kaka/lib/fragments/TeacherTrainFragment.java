/*
 * Abstract screen for a teacher's training info. loadData uses a TeacherTrainInfo passed in the
 * arguments when there is one. Otherwise it shows the loading state and requests the info by
 * teacher id, and TeacherTrainCallback stores the reply in teacherTrainInfo and calls
 * showTeacherTrainInfo.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;

import com.orhanobut.logger.Logger;

import in.kaka.lib.fragments.base.StateFragment;
import in.kaka.lib.models.TeacherTrainInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.TeacherTrainRequest;

public abstract class TeacherTrainFragment extends StateFragment
{
    protected TeacherTrainInfo teacherTrainInfo;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView()
    {
        super.initView();

    }

    @Override
    protected void loadData()
    {
        super.loadData();
        // The arguments are required, since both keys are read from them; a passed info object
        // skips the network request.
        teacherTrainInfo = (TeacherTrainInfo) getArguments().getSerializable("extra_TeacherInfo");
        Logger.d("TeacherTrainInfo %s", teacherTrainInfo);
        if (teacherTrainInfo == null)
        {
            String teacherId = getArguments().getString("extra_teacherId");
            Logger.d("teacherId %s", teacherId);

            loadTeacherTrain(teacherId);

        }
        else
        {
            showTeacherTrainInfo();
        }
    }

    private void loadTeacherTrain(String teacherId)
    {
        showLoading();

        RequestManager.addRequest(new TeacherTrainRequest(teacherId, new TeacherTrainCallback(this,TeacherTrainInfo.class)));
    }


    /**
     * Called only once teacherTrainInfo is set, whether from the arguments or from the callback.
     */
    protected abstract void showTeacherTrainInfo();
}
